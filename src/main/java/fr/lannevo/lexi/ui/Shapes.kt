/*
 * Sets the corner radii of Material's small, medium and large shapes, which LexiTheme hands to
 * MaterialTheme.
 */
package fr.lannevo.lexi.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

val shapes = Shapes(
        small = RoundedCornerShape(8.dp),
        medium = RoundedCornerShape(16.dp),
        large = RoundedCornerShape(4.dp)
)
