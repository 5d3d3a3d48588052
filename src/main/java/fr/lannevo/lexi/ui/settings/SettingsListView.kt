/*
 * Composes the settings screen inside a SettingView: five rows that each send navController to a
 * sub-screen route, then an other-apps heading and a horizontally scrolling row of apps read from
 * the view model. The apps arrive through viewModel.apps, a LiveData observed as Compose state, so
 * the row fills in when it emits. Tapping an app records the store opening in analytics and then
 * opens the store page for its package name.
 */
package fr.lannevo.lexi.ui.settings

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import fr.lannevo.external_apps.ui.ExtAppView
import fr.lannevo.lexi.R
import fr.lannevo.lexi.analyticsAmbient
import fr.lannevo.utils.openPlayStore
import fr.lannevo.utils.storeOpened

@Composable
fun SettingsListView(
    viewModel: SettingsViewModel,
    navController: NavController,
    globalNavController: NavController
) {
    // Until the LiveData emits, the list is empty, so the "other apps" heading shows with no
    // entries. The screen recomposes once the apps arrive; remember keeps the one LiveData, so
    // that recomposition starts no new load.
    val apps by remember { viewModel.apps }.observeAsState(emptyList())

    // The settings title and globalNavController go to SettingView; everything in the trailing
    // lambda is passed to it as content.
    SettingView(
        stringResource(R.string.settings),
        navController = globalNavController
    ) {
        // Ambients can only be read during composition, not inside click callbacks. So the context
        // and analytics are captured here for the store click handlers below.
        val context = LocalContext.current
        val analytics = analyticsAmbient.current

        // These route strings must match the destinations registered on navController. The
        // globalNavController is passed only to SettingView.
        SettingSwitchRow(
            R.drawable.ic_smartphone,
            stringResource(R.string.gestures_configuration),
            onClick = { navController.navigate("gestures") }
        )

        SettingSwitchRow(
            R.drawable.ic_layout,
            stringResource(R.string.display_title),
            onClick = { navController.navigate("display") }
        )

        SettingSwitchRow(
            R.drawable.ic_globe,
            stringResource(R.string.community),
            onClick = { navController.navigate("community") }
        )

        SettingSwitchRow(
            R.drawable.ic_activity,
            stringResource(R.string.play_settings),
            onClick = { navController.navigate("playback") }
        )

        SettingSwitchRow(
            R.drawable.ic_shield,
            stringResource(R.string.privacy_settings),
            onClick = { navController.navigate("privacy") }
        )

        // Colour and text style are read from MaterialTheme, so the heading follows the active
        // theme.
        Text(
            modifier = Modifier.padding(top = 40.dp, start = 24.dp, end = 24.dp),
            text = stringResource(R.string.other_apps),
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.h4
        )

        // horizontalScroll is applied before padding, so the 12dp padding lies inside the scrolled
        // content and moves with it.
        Row(Modifier.horizontalScroll(rememberScrollState()).padding(PaddingValues(12.dp))) {
            // Row is not lazy: every app in the list is composed at once, in list order.
            apps.forEach {
                // Inside this lambda, it is the app of the current iteration, so each handler
                // records and opens its own package.
                ExtAppView(it) {
                    // The store open is recorded against the package name before the store is
                    // launched.
                    analytics.storeOpened(it.packageName)
                    openPlayStore(context, it.packageName)
                }
            }
        }
    }
}
