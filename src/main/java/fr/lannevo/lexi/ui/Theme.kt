/*
 * Wraps content in MaterialTheme using the light or dark palette, with five color slots replaced
 * by values resolved from the current Android theme. It also builds an AppConfiguration and gets
 * the FirebaseAnalytics instance from the composition's Context, providing both through
 * composition locals to everything inside content.
 */
package fr.lannevo.lexi.ui

import android.util.TypedValue
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.google.firebase.analytics.FirebaseAnalytics
import fr.lannevo.lexi.R
import fr.lannevo.lexi.analyticsAmbient
import fr.lannevo.lexi.appConfigAmbient
import fr.lannevo.lexi.utils.AppConfiguration

@Composable
fun LexiTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // A var because the copy below replaces it; only slots not overridden there, such as
    // background, surface, onBackground and onSurface, keep the light or dark choice.
    var colors = if (darkTheme) DarkColors else LightColors
    val context = LocalContext.current
    // Reprend les couleurs définies dans le thème Android
    val valuePrimaryColor = TypedValue()
    val valueSecondaryColor = TypedValue()
    val valuePrimarySurfaceColor = TypedValue()
    val valueOnPrimaryColor = TypedValue()
    val valueOnSecondaryColor = TypedValue()
    // Passing true follows attribute references, so data ends as the final color int rather than a
    // resource id.
    context.theme?.resolveAttribute(R.attr.colorPrimary, valuePrimaryColor, true)
    context.theme?.resolveAttribute(R.attr.colorSecondary, valueSecondaryColor, true)
    context.theme?.resolveAttribute(
        R.attr.colorPrimarySurface,
        valuePrimarySurfaceColor,
        true
    )
    context.theme?.resolveAttribute(R.attr.colorOnPrimary, valueOnPrimaryColor, true)
    context.theme?.resolveAttribute(R.attr.colorOnSecondary, valueOnSecondaryColor, true)
    // Color(Int) reads data as a packed ARGB value.
    val primaryColor = Color(valuePrimaryColor.data)
    val secondaryColor = Color(valueSecondaryColor.data)
    val primarySurfaceColor = Color(valuePrimarySurfaceColor.data)
    val onPrimaryColor = Color(valueOnPrimaryColor.data)
    val onSecondaryColor = Color(valueOnSecondaryColor.data)
    // These overrides run for both palettes, so primary, primaryVariant, secondary, onPrimary and
    // onSecondary come from the Android theme whatever darkTheme is.
    colors = colors.copy(
        primary = primaryColor,
        primaryVariant = primarySurfaceColor,
        secondary = secondaryColor,
        onPrimary = onPrimaryColor,
        onSecondary = onSecondaryColor
    )
    val configuration = AppConfiguration(LocalContext.current)
    val analytics = FirebaseAnalytics.getInstance(LocalContext.current)

    // Composables inside content read these through appConfigAmbient and analyticsAmbient.
    CompositionLocalProvider(
        appConfigAmbient provides configuration,
        analyticsAmbient provides analytics
    ) {
        // typography and shapes are the package-level values of this package.
        MaterialTheme(
                colors = colors,
                typography = typography,
                shapes = shapes,
                content = content
        )
    }
}
