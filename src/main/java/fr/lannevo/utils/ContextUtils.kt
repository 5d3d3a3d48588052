/*
 * Context helpers that start other apps, opening a link, a package's store page or a share chooser
 * for text, plus reading night mode and turning dp into pixels.
 */
package fr.lannevo.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.util.TypedValue

/**
 * startActivity throws ActivityNotFoundException when no app handles the link, and openPlayStore
 * relies on that to fall back.
 */
fun Context.openLink(url: String) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

/**
 * Opens this app's page in the Play Store.
 */
fun Context.openPlayStore() = openPlayStore(this, packageName)

/**
 * Opens the store page of the given package, in the web store when no store app is installed.
 */
fun openPlayStore(context: Context, packageName: String) {
    try {
        // The market scheme is tried first; the https page is opened only when that throws.
        context.openLink("market://details?id=$packageName")
    } catch (e: ActivityNotFoundException) {
        context.openLink("https://play.google.com/store/apps/details?id=$packageName")
    }
}

/**
 * Lets the user pick the app that sends the text; the title heads the chooser.
 */
fun Context.share(text: String, title: String) {
    val intent = Intent(Intent.ACTION_SEND)
        .putExtra(Intent.EXTRA_TEXT, text)
        .setType("text/plain")
    startActivity(Intent.createChooser(intent, title))
}

/**
 * True when the context's configuration is in night mode.
 */
fun getNightMode(context: Context): Boolean =
    (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

/**
 * The result is truncated, not rounded: 1.5 dp at density 2.75 gives 4.125 px, so 4.
 */
fun dpToPx(context: Context, dp: Float): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()
