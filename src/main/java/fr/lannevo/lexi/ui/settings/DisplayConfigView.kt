/*
 * Shows the display settings: a parallax switch and a theme row that opens a dialog of radio
 * buttons. The view model stores theme modes as AppCompatDelegate night-mode constants, while the
 * dialog and analytics use indices into themeChoiceItems, so each path converts between the two.
 * The local darkMode state exists so the row's summary recomposes after a choice.
 */
package fr.lannevo.lexi.ui.settings

import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import fr.lannevo.lexi.R
import fr.lannevo.lexi.analyticsAmbient
import fr.lannevo.ui_utils.SettingRow2
import fr.lannevo.ui_utils.SettingSwitchRow2
import fr.lannevo.utils.AnalyticsUtils

/**
 * The order fixes the theme index used throughout: 0 light (MODE_NIGHT_NO), 1 dark
 * (MODE_NIGHT_YES), 2 auto. The mappings in themeText, DisplayConfigView and ThemeRadioGroup must
 * stay in step with it.
 */
val themeChoiceItems = arrayOf(
    R.string.theme_light, R.string.theme_dark, R.string.theme_auto
)

/**
 * Example: MODE_NIGHT_YES maps to index 1, so the row reads the theme_dark string.
 */
@Composable
private fun themeText(darkMode: Int): String {
    // Dark mode setting to its index in themeChoiceItems
    val theme = themeChoiceItems[when (darkMode) {
        // Any mode other than NO or YES, including MODE_NIGHT_FOLLOW_SYSTEM, falls to index 2 and
        // reads as auto.
        AppCompatDelegate.MODE_NIGHT_NO -> 0
        AppCompatDelegate.MODE_NIGHT_YES -> 1
        else -> 2
    }]
    return stringResource(theme)
}

@Composable
fun DisplayConfigView(viewModel: SettingsViewModel, navController: NavController) {
    // Seeded once from the view model, after which only onItemSelected updates it. A mode changed
    // elsewhere while this screen stays composed does not reach the summary.
    val darkMode = remember { mutableStateOf(viewModel.darkMode) }
    // Controls whether the dialog is composed. The theme row sets it, and both dismissal and a
    // selection clear it.
    val themeChoose = remember { mutableStateOf(false) }

    SettingView(stringResource(R.string.display_title), navController = navController) {
        val analytics = analyticsAmbient.current
        // The new value is logged under AnalyticsUtils.VALUE before the view model is updated.
        SettingSwitchRow2(
            stringResource(id = R.string.parallax),
            stringResource(id = R.string.parallax_description),
            viewModel.parallaxEnabled,
            onSwitch = {
                val bundle = Bundle().apply { putBoolean(AnalyticsUtils.VALUE, it) }
                analytics.logEvent(AnalyticsUtils.SWITCH_PARALLAX, bundle)
                viewModel.parallaxEnabled = it
            })
        // The summary is computed from the darkMode state, so a new selection shows here as soon
        // as that state changes.
        SettingRow2(stringResource(R.string.theme_chooser), themeText(darkMode.value)) {
            themeChoose.value = true
        }

    // The dialog is composed only while themeChoose is true, so each opening starts from the mode
    // currently stored in the view model.
    if (themeChoose.value) ThemeChoose (when (viewModel.darkMode) {
            // This is the same mapping as in themeText, so MODE_NIGHT_FOLLOW_SYSTEM opens the
            // dialog with the third option marked.
            AppCompatDelegate.MODE_NIGHT_NO -> 0
            AppCompatDelegate.MODE_NIGHT_YES -> 1
            else -> 2
        }, onDismissRequest = { themeChoose.value = false },
        onItemSelected = {
            val bundle = Bundle().apply { putInt(AnalyticsUtils.VALUE, it) }
            analytics.logEvent(AnalyticsUtils.SWITCH_THEME, bundle)
            val themeMode = when (it) {
                // This reverses the mapping above, and index 2 or any other index gives
                // MODE_NIGHT_FOLLOW_SYSTEM. Analytics receive the index, not the mode constant.
                0 -> AppCompatDelegate.MODE_NIGHT_NO
                1 -> AppCompatDelegate.MODE_NIGHT_YES
                else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
            viewModel.darkMode = themeMode
            darkMode.value = themeMode
            themeChoose.value = false
        }
    )
    }
}

/**
 * A dialog whose button area holds the radio list. Picking an option does not close it by itself;
 * onItemSelected has to do that, as the handler in DisplayConfigView does.
 */
@Composable
fun ThemeChoose(initialSelection: Int, onDismissRequest: () -> Unit, onItemSelected: (index: Int) -> Unit) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        buttons = {
            ThemeRadioGroup(initialSelection, modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 24.dp), onItemSelected = onItemSelected)
        },
        modifier = Modifier.fillMaxWidth(),
        title = { Text(text = stringResource(id = R.string.theme_chooser), style = MaterialTheme.typography.h4) },
        text = { Text(text = "Choisissez un thème") }
    )
}

@Composable
fun ThemeRadioGroup(initialSelection: Int, modifier: Modifier = Modifier, onItemSelected: (index: Int) -> Unit) {
    // Strings are resolved in themeChoiceItems order, so a position in this list is directly a
    // theme index.
    val themes = themeChoiceItems.map { stringResource(id = it) }.toTypedArray()
    // remember keeps the first initialSelection, so a new value passed while the dialog stays
    // shown does not move the mark.
    val selectedOption = remember { mutableStateOf(initialSelection) }

    // Both the row and the radio button call this, so a tap on either updates the mark and reports
    // the index once.
    fun onSelected(index: Int) {
        selectedOption.value = index
        onItemSelected(index)
    }

    Column(modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start) {
        // One row per theme. The whole row is clickable, so a tap on the text or the padding also
        // selects that option.
        themes.forEachIndexed { index, text ->
            Row(modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = { onSelected(index) })
                .padding(horizontal = 24.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically) {
                // A button is marked when its index equals the remembered selection. With
                // initialSelection 2, the auto option starts marked.
                RadioButton(selected = index == selectedOption.value, onClick = {
                    onSelected(index)
                }, modifier = Modifier.padding(end = 12.dp))
                Text(text = text, style = MaterialTheme.typography.h5)
            }
        }
    }
}
