/*
 * Draws one app as a fixed 240 by 120 dp card, coloured with the app's night or day colour
 * depending on the system theme. The text colours are derived from that card colour. Inside the
 * card, the image is pinned to the bottom-end corner and the title and subtitle are stacked over
 * it. For upcoming apps, taps are disabled and a dark overlay with a localized label covers the
 * whole card.
 */
package fr.lannevo.external_apps.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.koduok.compose.glideimage.GlideImage

import fr.lannevo.external_apps.R
import fr.lannevo.external_apps.model.UselessApp
import fr.lannevo.ui_utils.getSecondaryTextColorOn
import fr.lannevo.ui_utils.getTextColorOn

/**
 * White with alpha byte 0xBB, used for the overlay label so it stays readable on the dark scrim.
 */
val transparentWhite = Color(0xBBFFFFFF)
/**
 * Black with alpha byte 0x88, the scrim drawn over upcoming apps.
 */
val transparentBlack = Color(0x88000000)

@Composable
fun ExtAppView(
    app: UselessApp,
    onClick: () -> Unit,
) {
    val appColor =
        if (isSystemInDarkTheme()) app.colorNight
        else app.color

    // Both text colours come from the same theme-chosen colour, so they change whenever the system
    // theme switches.
    val textColor = getTextColorOn(appColor)
    val secondTextColor = getSecondaryTextColorOn(appColor)

    Card(
        modifier = Modifier
            .padding(8.dp)
            .width(240.dp)
            .height(120.dp),
        backgroundColor = Color(appColor),
        elevation = 4.dp,
    ) {
        // Clicking is enabled only when the app is not upcoming, so an upcoming card ignores taps
        // even though onClick is passed.
        Box(
            modifier = Modifier.clickable(!app.upcoming, onClick = onClick),
            contentAlignment = Alignment.TopStart,
        ) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomEnd) {
                // A null image URL becomes an empty string, because GlideImage is given a non-null
                // value here.
                GlideImage(app.getImageUrl("https://app-resources.example") ?: "")
            }
            // The 40 dp end padding keeps the text away from the right edge, where the image is
            // aligned.
            Column(
                Modifier.padding(start = 24.dp, top = 16.dp, end = 40.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = app.title,
                    color = Color(textColor),
                    style = MaterialTheme.typography.h4.copy(
                        fontSize = 16.sp
                    )
                )
                // This padding adds to the column's own, so the subtitle ends 68 dp (40 + 28) from
                // the card's right edge.
                Text(
                    text = app.subtitle,
                    modifier = Modifier.padding(end = 28.dp),
                    style = MaterialTheme.typography.body2.copy(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                        color = Color(secondTextColor)
                    )
                )
            }
            // Dimmed overlay for apps that are not released yet
            if (app.upcoming)
                // It is declared last in the Box, so it draws over both the image and the text.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(color = transparentBlack),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = stringResource(id = R.string.soon_available),
                        color = transparentWhite,
                        style = MaterialTheme.typography.h4
                    )
                }
        }
    }
}
