package fr.lannevo.utils

/**
 * Event and parameter names sent to Firebase Analytics; the logged strings differ from some
 * constant names.
 */
class AnalyticsUtils {
    companion object {
        /**
         * The event is logged as "open_store".
         */
        const val APP_CLICKED = "open_store"
        const val VALUE = "value"
        const val SHARE_APP = "share_app"
        const val SWITCH_THEME = "switch_theme"
        const val RATE_APP = "rate_app"
        const val OPEN_FACEBOOK = "open_facebook"
        const val CONTEXT_SOUND = "view_contextual_sound"
        const val SWITCH_PARALLAX = "parallax_switched"
        const val SUGGEST_SOUND = "suggest_sound"
        /**
         * Prefix only; setAs appends the ringtone type, e.g. "set_as_alarm".
         */
        const val SET_AS = "set_as_"
        const val WIDGET_ADDED = "widget_added"
    }
}
