/*
 * Declares the composition locals that Compose UI reads for app configuration, analytics and theme
 * id; reading either of the first two unprovided throws.
 */
package fr.lannevo.lexi

import androidx.compose.runtime.compositionLocalOf

import com.google.firebase.analytics.FirebaseAnalytics

import fr.lannevo.lexi.utils.AppConfiguration

val appConfigAmbient = compositionLocalOf<AppConfiguration> {
    error("No Configuration loaded")
}
val analyticsAmbient = compositionLocalOf<FirebaseAnalytics> {
    error("No analytics instance provided")
}
/**
 * An unprovided theme reads as -1.
 */
val ThemeAmbient = compositionLocalOf<Int> {
    -1
}
