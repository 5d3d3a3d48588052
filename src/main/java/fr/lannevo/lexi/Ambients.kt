package fr.lannevo.lexi

import androidx.compose.runtime.ambientOf

import com.google.firebase.analytics.FirebaseAnalytics

import fr.lannevo.lexi.utils.AppConfiguration

/**
 * Reading these without a provider throws, except ThemeAmbient, which falls back to -1.
 */
val AppConfigAmbient = ambientOf<AppConfiguration> {
    error("No Configuration loaded")
}
val AnalyticsAmbient = ambientOf<FirebaseAnalytics> {
    error("No analytics instance provided")
}
val ThemeAmbient = ambientOf<Int> {
    -1
}
