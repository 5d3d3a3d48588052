/*
 * Shows the settings screens inside a fragment by hosting a Compose hierarchy with its own
 * navigation graph. onCreateView builds a ComposeView whose NavHost starts on the settings list
 * and switches by route string between the community, gestures, playback, privacy and display
 * screens. One SettingsViewModel is fetched above the NavHost and handed to the screens that take
 * it, so they share its state. Once the view exists, onViewCreated picks the status bar style from
 * the night mode.
 */
package fr.lannevo.lexi.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.findNavController
import dagger.hilt.android.AndroidEntryPoint
import fr.lannevo.lexi.ui.LexiTheme
import fr.lannevo.utils.clearLightStatusBar
import fr.lannevo.utils.getNightMode
import fr.lannevo.utils.setLightStatusBar

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null context yields null rather than true, so the light status bar is chosen in that
        // case.
        if (view.context?.run { getNightMode(this) } == true) view.clearLightStatusBar()
        else view.setLightStatusBar()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(requireContext())

        composeView.setContent {
            LexiTheme {
                // Fetched outside the NavHost, so every destination given it shares this one
                // instance instead of getting one per back stack entry.
                val viewModel: SettingsViewModel = viewModel()
                val composeNavController = rememberNavController()
                NavHost(navController = composeNavController, startDestination = "settings") {
                    composable("settings") {
                        SettingsListView(
                            viewModel = viewModel,
                            navController = composeNavController,
                            globalNavController = composeView.findNavController()
                        )
                    }
                    composable("community") {
                        CommunityView(navController = composeNavController)
                    }
                    composable("gestures") {
                        GestureView(viewModel, navController = composeNavController)
                    }
                    composable("playback") {
                        PlaybackConfigView(viewModel, navController = composeNavController)
                    }
                    composable("privacy") {
                        PrivacyConfigView(requireActivity(), composeNavController)
                    }
                    composable("display") {
                        DisplayConfigView(viewModel, navController = composeNavController)
                    }
                }
            }
        }
        return composeView
    }
}
