package fr.lannevo.ui_utils

import androidx.annotation.ColorInt
import androidx.compose.ui.graphics.Color.Companion.Black
import androidx.compose.ui.graphics.Color.Companion.White
import androidx.compose.ui.graphics.toArgb
import androidx.core.graphics.ColorUtils

/**
 * Returns the most optimal text color (high contrast) against the given @param color.
 *
 * Can be either white or black text.
 * */
fun getTextColorOn(@ColorInt color: Int): Int {
    // color must be opaque: calculateContrast throws IllegalArgumentException for a translucent
    // background.
    val contrastWhite = ColorUtils.calculateContrast(White.toArgb(), color)
    val contrastBlack = ColorUtils.calculateContrast(Black.toArgb(), color)
    // A tie picks black.
    return if (contrastWhite > contrastBlack) White.toArgb() else Black.toArgb()
}

/**
 * Returns the most optimal secondary text color (high contrast) against the given @param color.
 *
 * Can be either translucent white or translucent black text.
 * */
fun getSecondaryTextColorOn(@ColorInt color: Int): Int {
    // Alpha runs 0 to 255, so white is about 86% opaque (220) and black about 78% (200). Contrast
    // is measured after blending each over color.
    val secondaryWhite = ColorUtils.setAlphaComponent(White.toArgb(), 220) // 220 alpha
    val secondaryBlack = ColorUtils.setAlphaComponent(Black.toArgb(), 200) // 200 alpha
    val contrastWhite = ColorUtils.calculateContrast(secondaryWhite, color)
    val contrastBlack = ColorUtils.calculateContrast(secondaryBlack, color)
    return if (contrastWhite > contrastBlack) secondaryWhite else secondaryBlack
}
