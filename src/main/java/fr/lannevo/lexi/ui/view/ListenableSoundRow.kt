/*
 * Draws one row of a sound list: the sound's name on a single line filling the width, then a play
 * button at the end. A tap anywhere else in the row calls onClick, while the button calls
 * playSingleSound.
 */
package fr.lannevo.lexi.ui.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import fr.lannevo.lexi.model.Sound

/**
 * A sound of the widget configuration list: tapping the name picks the sound, the button plays it.
 */
@Composable
fun ListenableSoundRow(sound: Sound, onClick: () -> Unit, playSingleSound: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(start = 24.dp, end = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f gives the name all the width the button leaves, so the button stays at the
        // row's end whatever the name's length.
        Text(
            text = sound.name,
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.h5,
            color = MaterialTheme.colors.onSurface,
            maxLines = 1
        )
        // The button handles its own taps, so playing a sound does not also pick it through the
        // row's clickable.
        IconButton(onClick = playSingleSound) {
            Icon(
                painterResource(android.R.drawable.ic_media_play),
                contentDescription = sound.name,
                tint = MaterialTheme.colors.primary
            )
        }
    }
}
