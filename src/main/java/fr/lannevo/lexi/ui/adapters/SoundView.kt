/*
 * Draws one sound as a tile of fixed height: a padded, rounded card holding the sound's name, plus
 * a small accent dot at the right edge when localCount is 0. Colours switch on darkTheme, which
 * defaults to the system setting. The two previews show the tile in each theme.
 */
package fr.lannevo.lexi.ui.adapters

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import fr.lannevo.lexi.model.Sound
import fr.lannevo.lexi.ui.LexiTheme

@Composable
fun SoundView(sound:Sound, darkTheme : Boolean = isSystemInDarkTheme()) {
    // The border is always drawn in the surface colour, so in light theme it blends into the fill
    // and only outlines the tile in dark theme.
    val backgroundColor = if(darkTheme) MaterialTheme.colors.background
                          else MaterialTheme.colors.surface
    // The text colour follows the same branch, so the name always uses the on-colour of whichever
    // fill is drawn.
    val textColor = if(darkTheme) MaterialTheme.colors.onBackground
                    else MaterialTheme.colors.onSurface

    // The outer Box fixes the height at 86dp. The card fills it minus 6dp of padding on each side,
    // which leaves 74dp of card height, and after the 10dp vertical inner padding 54dp remains for
    // the two text lines.
    Box(
        modifier = Modifier.height(86.dp),
    ) {
        Box(
            modifier = Modifier
                .padding(6.dp)
        ) {
            // clip comes before background so the fill follows the rounded shape, and the inner
            // padding comes last so it insets the text, not the border.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(MaterialTheme.shapes.small)
                    .background(backgroundColor)
                    .border(
                        width = 1.dp,
                        color = MaterialTheme.colors.surface,
                        shape = MaterialTheme.shapes.small
                    )
                    .padding(16.dp, 10.dp),
            ) {
                // Two lines keep long names inside the fixed 86dp tile.
                Text(
                    text = sound.name,
                    style = MaterialTheme.typography.h5,
                    color = textColor,
                    textAlign = TextAlign.Start,
                    maxLines = 2
                )
            }
        }
        // Dot marker shown when the sound has no local copy
        if(sound.localCount == 0) {
            // Full width plus CenterEnd pins the dot to the right edge, vertically centred. It is
            // drawn after the card, so it sits on top of it.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentSize(Alignment.CenterEnd),
            ) {
                // The dot is 16dp and clipped to a circle before its fill, so only the disc is
                // painted in the secondary colour.
                Box(
                    modifier = Modifier
                        .size(16.dp)
                        .clip(CircleShape)
                        .background(MaterialTheme.colors.secondary)
                )
            }
        }
    }
}


@Composable
@Preview(name = "light")
fun SoundViewPreview() {
    val sound  = Sound("Voilà un son", "test01")
    LexiTheme {
        // darkTheme is left at its default here, so this preview follows the preview host's system
        // setting.
        SoundView(sound)
    }
}

@Composable
@Preview(name = "dark")
fun SoundViewDarkPreview() {
    val sound  = Sound("Voilà un son", "test01")
    LexiTheme(darkTheme = true){
        // darkTheme is passed explicitly because the default reads the system setting, not
        // LexiTheme.
        SoundView(sound,true)
    }
}
