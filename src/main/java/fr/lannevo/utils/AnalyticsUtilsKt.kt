@file:JvmName("AnalyticsUtilsKt")

package fr.lannevo.utils

import android.media.RingtoneManager
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

import fr.lannevo.lexi.model.Sound

/**
 * Shared parameters for sound events: ITEM_ID is the sound's res, ITEM_NAME its name, and
 * CONTENT_TYPE is always "sound".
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
 * Event name is SET_AS plus a suffix for the RingtoneManager type, e.g. TYPE_RINGTONE gives
 * "set_as_ringtone"; any other type logs "set_as_unknown".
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
