/*
 * Sends Firebase Analytics events through extension functions on FirebaseAnalytics, using the
 * event names held in AnalyticsUtils. Every sound-related event starts from the bundle built by
 * initFirebaseBundle, so they all carry the same item id, name and content type. storeOpened
 * builds its own bundle that holds only the app string.
 */
package fr.lannevo.utils

import android.media.RingtoneManager
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import fr.lannevo.lexi.model.Sound

class AnalyticsUtils {
    companion object {
        const val APP_CLICKED = "open_store"
        const val VALUE = "value"
        const val SHARE_APP = "share_app"
        const val SWITCH_THEME = "switch_theme"
        const val RATE_APP = "rate_app"
        const val OPEN_FACEBOOK = "open_facebook"
        const val CONTEXT_SOUND = "view_contextual_sound"
        const val SWITCH_PARALLAX = "parallax_switched"
        const val SUGGEST_SOUND = "suggest_sound"
        const val SET_AS = "set_as_"
        const val WIDGET_ADDED = "widget_added"
    }
}

/**
 * Builds a new Bundle on each call, holding the sound's res as the item id, its name as the item
 * name and the fixed content type "sound".
 */
fun initFirebaseBundle(sound: Sound): Bundle {
    val bundle = Bundle()
    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, sound.res)
    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, sound.name)
    bundle.putString(
        FirebaseAnalytics.Param.CONTENT_TYPE,
        "sound"
    )
    return bundle
}

fun FirebaseAnalytics.storeOpened(app: String) {
    val bundle = Bundle()
    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, app)
    logEvent(AnalyticsUtils.APP_CLICKED, bundle)
}

fun FirebaseAnalytics.log(sound: Sound) {
    logEvent(FirebaseAnalytics.Event.VIEW_ITEM, initFirebaseBundle(sound))
}

fun FirebaseAnalytics.contextualSound(sound: Sound) {
    logEvent(AnalyticsUtils.CONTEXT_SOUND, initFirebaseBundle(sound))
}

/**
 * The event name is SET_AS followed by the type word, so TYPE_ALARM logs "set_as_alarm" and any
 * other int logs "set_as_unknown".
 */
fun FirebaseAnalytics.setAs(sound: Sound, type: Int) {
    val bundle = initFirebaseBundle(sound)
    logEvent(
        "${AnalyticsUtils.SET_AS}${
            when (type) {
                RingtoneManager.TYPE_ALARM -> "alarm"
                RingtoneManager.TYPE_NOTIFICATION -> "notification"
                RingtoneManager.TYPE_RINGTONE -> "ringtone"
                else -> "unknown"
            }
        }",
        bundle
    )
}

fun FirebaseAnalytics.widgetAdded(sound: Sound) {
    val bundle = initFirebaseBundle(sound)
    logEvent(AnalyticsUtils.WIDGET_ADDED, bundle)
}
