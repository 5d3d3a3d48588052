/*
 * Builds a shared settings screen layout in Compose: a top spacer, then the app bar with the title
 * and an optional back button, then a scrollable column holding whatever content the caller passes
 * in. The preview renders it with two lines of text.
 */
package fr.lannevo.lexi.ui.settings

import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import fr.lannevo.ui_utils.LexiAppBar
import fr.lannevo.ui_utils.ProvideDisplayInsets
import fr.lannevo.ui_utils.statusBarsHeightPlus

@Composable
fun SettingView(
    title: String,
    modifier: Modifier = Modifier,
    showBackButton: Boolean = true,
    navController: NavController,
    children: @Composable() ColumnScope.() -> Unit
) {
    // Everything below is placed inside ProvideDisplayInsets, which comes before the inset-based
    // statusBarsHeightPlus modifier is used.
    ProvideDisplayInsets {
        Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The spacer comes first so the app bar starts below it, with an extra 16 dp added by
            // statusBarsHeightPlus.
            Spacer(modifier = Modifier.statusBarsHeightPlus(16.dp))

            LexiAppBar(
                title = title,
                navController = navController,
                showBackButton = showBackButton
            )

            // Only this inner column scrolls, so the app bar stays in place while the children
            // move. The scroll position is remembered across recompositions.
            Column(
                modifier = Modifier.padding(top = 16.dp).verticalScroll(rememberScrollState())
            ) {
                // The children run in ColumnScope, so callers can use column-only modifiers such
                // as weight or align.
                children()
            }
        }
    }
}

@Preview
@Composable
fun SettingsPreview() {
    // The preview has no navigation graph, so it passes a fresh remembered NavController.
    SettingView(
            title = "OK SETTINGD",
            navController = rememberNavController(),
            children = {
                Text("OK")
                Text("This is fine")
            }
    )
}
