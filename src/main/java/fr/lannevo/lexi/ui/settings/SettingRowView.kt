/*
 * Draws one settings row: an optional tinted icon, a single-line title that fills the spare width,
 * and a trailing chevron. The row accepts taps only when a callback is supplied.
 */
package fr.lannevo.lexi.ui.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import fr.lannevo.lexi.R

@Composable
fun SettingSwitchRow(
    icon: Int? = null,
    text: String,
    onClick: (() -> Unit)? = null
) {
    // Clickable comes before padding so the ripple and touch area cover the padded row; the no-op
    // fallback only satisfies the non-null parameter, since enabled is false whenever onClick is
    // null.
    Row(
        modifier = Modifier
            .clickable(
                enabled = onClick!=null,
                onClick = onClick ?: {})
            .padding(horizontal = 24.dp, vertical = 16.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Without an icon the title starts at the row's left padding instead of after the icon and
        // its 32dp gap.
        if (icon != null)
            Icon(
                ImageVector.vectorResource(icon),
                contentDescription = null,
                modifier = Modifier.padding(end = 32.dp),
                tint = MaterialTheme.colors.onBackground.copy(alpha = 0.7f)
            )
        // Weight 1f gives the title all width left over by the icons, pushing the chevron to the
        // far end; long titles are cut to one line.
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterStart) {
            Text(
                text = text,
                style = MaterialTheme.typography.h4,
                color = MaterialTheme.colors.onBackground,
                maxLines = 1,
            )
        }
        // The chevron is drawn even when the row is not clickable.
        Icon(
            ImageVector.vectorResource(R.drawable.ic_chevron_right),
            contentDescription = null,
            modifier = Modifier.padding(end=8.dp),
            tint = MaterialTheme.colors.primary,
        )
    }
}
