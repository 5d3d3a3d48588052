/*
 * Draws a 56 dp title bar: an optional back button, then the title on one line. Without the button
 * the row pads 24 dp on each side; with it the row pads 4 dp and the title sits 8 dp after the
 * button.
 */
package fr.lannevo.ui_utils

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import androidx.navigation.NavController

/**
 * Title bar of a screen. The back button pops the given controller, so a screen handed the
 * controller that holds it goes back out of it.
 */
@Composable
fun LexiAppBar(title: String, navController: NavController, showBackButton: Boolean = true) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .padding(horizontal = if (showBackButton) 4.dp else 24.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (showBackButton) {
            // When there is nothing to pop, popBackStack leaves the stack as it is and returns
            // false.
            IconButton(onClick = { navController.popBackStack() }) {
                Icon(
                    painterResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material),
                    contentDescription = null,
                    tint = MaterialTheme.colors.onBackground
                )
            }
        }
        // The extra 8 dp start padding applies only next to the back button, since the row already
        // pads 24 dp when the button is hidden.
        Text(
            text = title,
            modifier = Modifier.padding(start = if (showBackButton) 8.dp else 0.dp),
            style = MaterialTheme.typography.h4,
            color = MaterialTheme.colors.onBackground,
            maxLines = 1
        )
    }
}
