/*
 * Wraps a SharedPreferences instance in typed properties, most keyed by the name of an Option
 * constant, each falling back to a default when its key is absent. Writes use apply, so they are
 * saved asynchronously while later reads in the process already see them. The dark-mode setting is
 * also mirrored into LiveData: the constructor seeds it and registers a listener that pushes each
 * new value, so an instance must be built on the main thread.
 */
package fr.lannevo.utils

import android.content.SharedPreferences

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import java.util.Date

class PreferencesUtils(private val sharedPreferences: SharedPreferences) {

    enum class Option(key: String) {
        DarkMode("DARKMODE"),
        MaracasMode("MARACASMODE"),
        SurpriseMode("SURPRISEMODE"),
        SoundsPlays("SOUNDSPLAYS"),
        NonPersonalizedAds("NPA"),
        PlaylistMode("PLAYLIST_ON"),
        ProximityMode("PROXIMITY_MODE"),
        GesturesBackgroundMode("GS_BG_MODE"),
        PropagandaDate("PROPAGANDA_DATE"),
        RemoteDbVersion("REMOTE_DB_VERSION"),
        ParallaxEnabled("PARALLAX_ENABLED"),
        AdAware("AD_AWARE_MAN")
    }


    val darkModeLive = MutableLiveData(0)
    /**
     * Kept in a field because SharedPreferences holds registered listeners only weakly; without
     * this reference the listener could be collected and dark-mode updates would stop.
     */
    val preferencesListener: SharedPreferences.OnSharedPreferenceChangeListener

    init {
        preferencesListener =
            SharedPreferences.OnSharedPreferenceChangeListener { preferences, s ->
                if (s == Option.DarkMode.name) {
                    // postValue queues the update onto the main thread, so it works on whichever
                    // thread the listener is called.
                    darkModeLive.postValue(darkModeValue)
                }
            }
        // Seeds the LiveData with the stored mode before the listener is registered, replacing the
        // placeholder 0; assigning value directly requires the main thread.
        darkModeLive.value = darkModeValue
        sharedPreferences.registerOnSharedPreferenceChangeListener(preferencesListener)
    }

    var isMaracasActivated: Boolean
        get() = sharedPreferences.getBoolean(
            Option.MaracasMode.name,
            false
        )
        set(activate) = sharedPreferences.edit().putBoolean(
            Option.MaracasMode.name,
            activate
        ).apply()

    var isSurpriseModeActivated: Boolean
        get() = sharedPreferences.getBoolean(
            Option.SurpriseMode.name,
            false
        )
        set(activate) = sharedPreferences.edit().putBoolean(
            Option.SurpriseMode.name,
            activate
        ).apply()

    val darkModeValue: Int
        get() = sharedPreferences.getInt(
            Option.DarkMode.name,
            AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        )

    /**
     * Saving here triggers the listener registered in init, which then posts the new mode to
     * darkModeLive.
     */
    fun setDarkMode(mode: Int) {
        sharedPreferences.edit().putInt(
            Option.DarkMode.name,
            mode
        ).apply()
    }

    val nbSoundsPlayed: Int
        get() = sharedPreferences.getInt(
            Option.SoundsPlays.name,
            0
        )

    /**
     * Stores the current count plus one, so a stored 4 becomes 5; a missing key reads as 0, so the
     * first call stores 1.
     */
    fun increaseSoundsPlays() {
        sharedPreferences.edit().putInt(
            Option.SoundsPlays.name,
            nbSoundsPlayed + 1
        ).apply()
    }

    var playlistMode: Boolean
        get() = sharedPreferences.getBoolean(
            Option.PlaylistMode.name,
            true
        )
        set(playlistMode) = sharedPreferences.edit().putBoolean(
            Option.PlaylistMode.name,
            playlistMode
        ).apply()

    var proximityMode: Boolean
        get() = sharedPreferences.getBoolean(
            Option.ProximityMode.name,
            false
        )
        set(mode) = sharedPreferences.edit().putBoolean(
            Option.ProximityMode.name,
            mode
        ).apply()

    var backgroundGestureMode: Boolean
        get() = sharedPreferences.getBoolean(
            Option.GesturesBackgroundMode.name,
            false
        )
        set(mode) = sharedPreferences.edit().putBoolean(
            Option.GesturesBackgroundMode.name,
            mode
        ).apply()

    private val _maracasMode: MutableLiveData<Boolean> = MutableLiveData()
    val maracasMode: LiveData<Boolean> = _maracasMode

    private val _proximityMode: MutableLiveData<Boolean> = MutableLiveData()
    val proximityModeLive: LiveData<Boolean> = _proximityMode

    private val _gesturesInBackground: MutableLiveData<Boolean> =
        MutableLiveData()
    val gesturesInBackground: LiveData<Boolean>
        get() {
            return _gesturesInBackground
        }

    var parallaxEnabled: Boolean
        get() = sharedPreferences.getBoolean(Option.ParallaxEnabled.name, true)
        set(value) = sharedPreferences.edit { putBoolean(Option.ParallaxEnabled.name, value) }

    var remoteDbVersion: Long
        get() = sharedPreferences.getLong(Option.RemoteDbVersion.name, 0)
        set(value) = sharedPreferences.edit { putLong(Option.RemoteDbVersion.name, value) }

    var adAware: Boolean
        get() = sharedPreferences.getBoolean(Option.AdAware.name, false)
        set(value) = sharedPreferences.edit { putBoolean(Option.AdAware.name, value) }

    /**
     * Stored as epoch milliseconds; before any value is saved, the getter returns the Date for 0,
     * the start of the epoch.
     */
    var lastPropagandaDisplay: Date
        get() = Date(sharedPreferences.getLong(Option.PropagandaDate.name, 0L))
        set(value) = sharedPreferences.edit { putLong(Option.PropagandaDate.name, value.time) }

    /**
     * Copies the stored set before adding id, since the set returned by getStringSet must not be
     * modified in place; adding an id that is already present leaves the set unchanged.
     */
    fun addNotificationHandled(id: String) {
        sharedPreferences.getStringSet(HANDLED_NOTIFICATIONS, mutableSetOf())
            ?.let { sharedPreferences.edit().putStringSet(
                HANDLED_NOTIFICATIONS, it.toMutableSet().apply { this.add(id) }).apply()
            }
    }

    /**
     * Returns false when no set has been stored yet, since the empty default set contains nothing.
     */
    fun isNotificationHandled(id: String): Boolean {
        return sharedPreferences.getStringSet(HANDLED_NOTIFICATIONS, mutableSetOf())
            ?.contains(id) ?: false
    }

    companion object {
        const val HANDLED_NOTIFICATIONS = "HANDLED_NOTIFICATIONS"
    }
}
