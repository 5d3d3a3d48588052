/*
 * Lists the community actions inside a settings screen: suggesting a sound by email, rating the
 * app, sharing a store link and opening a social page. Each row logs its own analytics event and
 * then hands off to another app through an intent.
 */
package fr.lannevo.lexi.ui.settings

import android.content.Context
import android.content.Intent

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController

import fr.lannevo.lexi.R
import fr.lannevo.lexi.analyticsAmbient
import fr.lannevo.ui_utils.SettingRow2
import fr.lannevo.utils.AnalyticsUtils
import fr.lannevo.utils.openLink
import fr.lannevo.utils.openPlayStore
import fr.lannevo.utils.share

@Composable
fun CommunityView(navController: NavController) {
    // SettingView supplies the titled screen. The rows passed below are its content.
    SettingView(title = stringResource(R.string.community),
        navController = navController) {
        // Ambients can only be read during composition, so context and analytics are captured here
        // for the click lambdas, which run outside it.
        val context = LocalContext.current
        val analytics = analyticsAmbient.current
        // Each action logs its event before acting, so the tap is counted even if the screen it
        // launches fails to open.
        SettingRow2(
            title = stringResource(R.string.suggest_sound),
            description = stringResource(R.string.suggest_sound_description),
            action = {
                analytics.logEvent(AnalyticsUtils.SUGGEST_SOUND, null)
                showEmail(context)
            }
        )
        // openPlayStore, share and openLink are called on the captured context, so each launch
        // uses the context read during composition.
        SettingRow2(
            title = stringResource(R.string.rate_app),
            description = stringResource(R.string.rate_app_description),
            action = {
                analytics.logEvent(AnalyticsUtils.RATE_APP, null)
                context.openPlayStore()
            }
        )
        // The store link is built from the running package name, so a shared link points to this
        // build's listing.
        SettingRow2(
            title = stringResource(R.string.share_settings),
            description = stringResource(R.string.share_description),
            icon = R.drawable.ic_external_link,
            action = {
                analytics.logEvent(AnalyticsUtils.SHARE_APP, null)
                context.share("${context.getString(R.string.share_app_message)} http://play.google.com/store/apps/details?id=${context.packageName}", context.getString(R.string.app_name))
            }
        )
        SettingRow2(
            title = stringResource(R.string.facebook_open),
            description = stringResource(R.string.facebook_desc),
            icon = R.drawable.ic_facebook,
            action = {
                analytics.logEvent(AnalyticsUtils.OPEN_FACEBOOK, null)
                context.openLink("https://www.facebook.com/sample.studio")
            }
        )
    }
}

/**
 * Opens a chooser for a prefilled email. With the package name a.b.lexi, the subject becomes
 * "[lexi] " followed by the suggest_sound_title text. A null package name would put "[null]" in
 * the tag.
 */
fun showEmail(context: Context) {
    val subject = context.getString(R.string.suggest_sound_title)
    // Last segment of the package name tags the subject line
    val appName = context.packageName?.split(".")?.lastOrNull()
    // The message/rfc822 type limits the chooser to mail apps, and EXTRA_EMAIL takes an array of
    // recipients.
    val intent = Intent(Intent.ACTION_SEND)
        .putExtra(Intent.EXTRA_EMAIL, arrayOf("contact@studio.example"))
        .putExtra(Intent.EXTRA_SUBJECT, "[$appName] $subject")
        .setType("message/rfc822")
    // Wrapping the intent in a chooser shows the picker with the mail_choose title every time,
    // instead of reusing a default app.
    context.startActivity(
        Intent.createChooser(
            intent,
            context.getString(R.string.mail_choose)
        )
    )
}
