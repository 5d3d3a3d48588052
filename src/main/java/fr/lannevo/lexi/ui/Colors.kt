/*
 * Defines the app's raw colors and builds the light and dark Material palettes from them;
 * LexiTheme picks one by dark mode and then overrides several of its slots.
 */
package fr.lannevo.lexi.ui

import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.ui.graphics.Color

val snow = Color(0xFFE8E8E8)
val almostBlack = Color(0xFF121212)
val veryDarkGray = Color(0xFF343434)
val transparentWhite = Color(0xBBFFFFFF)
val transparentBlack = Color(0x88000000)
val primary = Color(0xFF558F7B)
val primaryDark = Color(0xFF95C7B9)
val navBar = Color(0xCBE8E8E8)
val LightColors = lightColors(
        primary = primary,
        background = snow,
        surface = Color.White,
        onBackground = Color.Black,
        onSurface = Color.Black,
)
/**
 * Text on dark backgrounds uses translucent white (alpha 0xBB) rather than solid white.
 */
val DarkColors = darkColors(
        primary = primaryDark,
        background = almostBlack,
        surface = veryDarkGray,
        onBackground = transparentWhite,
        onSurface = transparentWhite
)
