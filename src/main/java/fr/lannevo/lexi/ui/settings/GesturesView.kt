/*
 * Renders the gestures settings screen inside SettingView with two switch rows. Each row reads its
 * shown state from a SettingsViewModel property and writes the toggled value straight back to that
 * property. The navController is only handed on to SettingView.
 */
package fr.lannevo.lexi.ui.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController

import fr.lannevo.lexi.R
import fr.lannevo.ui_utils.SettingSwitchRow2

@Composable
fun GestureView(viewModel: SettingsViewModel, navController: NavController) {
    SettingView(title = stringResource(R.string.gestures_configuration),
        navController = navController) {
        SettingSwitchRow2(
            title = stringResource(R.string.setttings_maracas_title),
            description = stringResource(R.string.setttings_maracas_description),
            value = viewModel.maracasMode,
            onSwitch = { viewModel.maracasMode = it })
        // Same pattern as the row above, but for the proximity option, bound to
        // viewModel.proximityMode.
        SettingSwitchRow2(
            title = stringResource(R.string.settings_proximity_title),
            description = stringResource(R.string.settings_proximity_description),
            value = viewModel.proximityMode,
            onSwitch = { viewModel.proximityMode = it })
    }
}
