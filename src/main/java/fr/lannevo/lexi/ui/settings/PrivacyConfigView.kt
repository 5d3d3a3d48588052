/*
 * Builds the privacy settings screen inside the shared settings scaffold, with two tappable rows.
 * The first row opens the consent manager's editor for the passed activity and only logs whether
 * the update finished or failed. The second row opens an external privacy-policy page whose query
 * string identifies this app by its display name and package name.
 */
package fr.lannevo.lexi.ui.settings

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.ogury.cm.OguryChoiceManager
import com.ogury.cm.OguryConsentListener
import com.ogury.core.OguryError
import fr.lannevo.lexi.R
import fr.lannevo.ui_utils.SettingRow2
import fr.lannevo.utils.openLink
import java.net.URLEncoder
import java.nio.charset.Charset
import timber.log.Timber

@Composable
fun PrivacyConfigView(activity: Activity, navController: NavController) {
    // The context is read here because the click lambdas below run outside composition, where
    // LocalContext cannot be read.
    val context = LocalContext.current
    SettingView(
        stringResource(R.string.privacy_settings),
        navController = navController
    ) {
        // The consent listener only logs the outcome, so nothing on this screen changes after the
        // consent update completes or fails.
        SettingRow2(
            stringResource(R.string.ads),
            stringResource(R.string.tracking_description),
            action = {
                OguryChoiceManager.edit(activity, object : OguryConsentListener {
                    // The current consent was updated
                    override fun onComplete(answer: OguryChoiceManager.Answer) {
                        Timber.d("Consent update OK")
                    }
                    // An error occurred during the consent update
                    override fun onError(e: OguryError?) {
                        // The error parameter is nullable, so the safe call can hand a null
                        // message to the logger.
                        Timber.e(e?.localizedMessage)
                    }
                })
            }
        )
        // The app name is URL-encoded with the platform default charset because it may contain
        // spaces or accents, while the package name is appended unencoded.
        SettingRow2(
            stringResource(R.string.policy_privacy_title),
            stringResource(R.string.policy_privacy_description),
            R.drawable.ic_external_link,
            action = {
                context.openLink(
                    "http://soundboard-maker.example/soundboxes/privacy_policy.php?title=" +
                            URLEncoder.encode(context.getString(R.string.app_name),Charset.defaultCharset().name()) +
                            "&package=" + context.packageName
                )
            }
        )
    }
}
