/*
 * Renders the playback settings screen inside SettingView. The surprise-mode switch always
 * appears. The playlist-mode switch appears only when the ambient app config has singleSoundMode
 * off. Each switch reads and writes its own SettingsViewModel property.
 */
package fr.lannevo.lexi.ui.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController

import fr.lannevo.lexi.R
import fr.lannevo.lexi.appConfigAmbient
import fr.lannevo.ui_utils.SettingSwitchRow2

@Composable
fun PlaybackConfigView(viewModel: SettingsViewModel, navController: NavController) {
    SettingView(title = stringResource(R.string.play_settings),
        navController = navController) {
        SettingSwitchRow2(
            title = stringResource(id = R.string.setttings_surprise_title),
            description = stringResource(id = R.string.setttings_surprise_description),
            value = viewModel.surpriseMode,
            onSwitch = { viewModel.surpriseMode = it })
        // The check reads the current value of appConfigAmbient where this view is composed. When
        // singleSoundMode is true, the playlist row is left out entirely, so playlistMode cannot
        // be changed from this screen.
        if (!appConfigAmbient.current.singleSoundMode) {
            SettingSwitchRow2(
                title = stringResource(id = R.string.settings_playlist_title),
                description = stringResource(id = R.string.settings_playlist_description),
                value = viewModel.playlistMode,
                onSwitch = { viewModel.playlistMode = it })
        }
    }
}
