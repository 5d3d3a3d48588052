/*
 * Draws a full-width settings row with a title, a dimmed description and a switch at the right
 * end, and reports each toggle through onSwitch. The checked state is kept in local remembered
 * state seeded from value. Tapping the row or flipping the switch updates that state first, then
 * calls onSwitch with the new value.
 */
package fr.lannevo.ui_utils

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun SettingSwitchRow2(title: String, description: String, value: Boolean = false, onSwitch: (Boolean) -> Unit, enabled: Boolean = true) {
    // Seeded only on first composition, because remember has no key, so a later different value
    // argument does not reset the shown state.
    val state = remember { mutableStateOf(value) }
    // A tap on the row inverts the state, for example false becomes true, and then passes true to
    // onSwitch.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                enabled = enabled,
                onClick = { state.value = !state.value; onSwitch(state.value) }
            )
            .padding(horizontal = 24.dp, vertical = 24.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives the texts all the width the switch leaves, which keeps the switch at the
        // right edge.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                style = MaterialTheme.typography.h4,
                color = MaterialTheme.colors.onBackground
            )
            Text(
                text = description,
                modifier = Modifier.alpha(0.6f),
                style = MaterialTheme.typography.body2,
                color = MaterialTheme.colors.onBackground
            )
        }
        Switch(checked = state.value, onCheckedChange = { state.value = it; onSwitch(it) })
    }
}

@Composable
@Preview
fun SettingRowPreview() {
    // Previews a checked row whose row tap is disabled.
    SettingSwitchRow2("Réglage", "Ceci est la description", true, {}, false)
}
