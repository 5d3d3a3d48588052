/*
 * Draws a tappable settings row: a title over a faded description on the left and an optional icon
 * on the right. The whole row, padding included, calls action when tapped.
 */
package fr.lannevo.ui_utils

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * A setting that does something when tapped: title, description and, if given, an icon at the
 * end.
 */
@Composable
fun SettingRow2(title: String, description: String, icon: Int? = null, action: () -> Unit) {
    // clickable comes before padding, so the 24 dp padding is part of the tap area and of the
    // ripple.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = action)
            .padding(horizontal = 24.dp, vertical = 24.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives the texts all the width the icon leaves, and the 8 dp end padding keeps
        // them off the icon.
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
            // The description is drawn at 60 percent alpha so it reads below the title.
            Text(
                text = description,
                modifier = Modifier.alpha(0.6f),
                style = MaterialTheme.typography.body2,
                color = MaterialTheme.colors.onBackground
            )
        }
        // icon is a drawable resource id; with null no space is kept for it, so the texts reach
        // the row's end padding.
        if (icon != null) {
            Icon(
                painterResource(icon),
                contentDescription = null,
                tint = MaterialTheme.colors.onBackground.copy(alpha = 0.7f)
            )
        }
    }
}
