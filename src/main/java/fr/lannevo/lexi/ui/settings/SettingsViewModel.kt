/*
 * Exposes each setting as a property that reads and writes straight through to PreferencesUtils,
 * so a read always returns the stored value and nothing is cached here. clearCache and apps start
 * background work and return at once.
 */
package fr.lannevo.lexi.ui.settings

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.qualifiers.ApplicationContext
import fr.lannevo.external_apps.model.UselessApp
import fr.lannevo.external_apps.repo.AppRepository
import fr.lannevo.lexi.repo.SoundRepository
import fr.lannevo.utils.PreferencesUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SettingsViewModel(
    private val preferences: PreferencesUtils,
    private val repo: SoundRepository,
    internal val appRepo: AppRepository,
    @ApplicationContext internal val context: Context
) : ViewModel() {

    var maracasMode: Boolean
        get() = preferences.isMaracasActivated
        set(value) { preferences.isMaracasActivated = value }

    var proximityMode: Boolean
        get() = preferences.proximityMode
        set(value) { preferences.proximityMode = value }

    /**
     * Returns before the cache is cleared. The work runs in viewModelScope, so it is cancelled if
     * the view model is cleared first.
     */
    fun clearCache() {
        viewModelScope.launch {
            repo.clearCache()
        }
    }

    var parallaxEnabled: Boolean
        get() = preferences.parallaxEnabled
        set(value) { preferences.parallaxEnabled = value }

    /**
     * Unlike the Boolean settings, this value is read from darkModeValue but written through
     * setDarkMode, so both must refer to the same stored value.
     */
    var darkMode: Int
        get() = preferences.darkModeValue
        set(value) { preferences.setDarkMode(value) }

    var surpriseMode: Boolean
        get() = preferences.isSurpriseModeActivated
        set(value) { preferences.isSurpriseModeActivated = value }

    var playlistMode: Boolean
        get() = preferences.playlistMode
        set(value) { preferences.playlistMode = value }

    val apps: LiveData<List<UselessApp>>
        get() {
            val data = MutableLiveData<List<UselessApp>>()
            CoroutineScope(Dispatchers.IO).launch {
                // The load runs on Dispatchers.IO, so postValue is used, because setValue may only
                // be called on the main thread.
                data.postValue(appRepo.getOtherApps(context))
            }
            return data
        }
}
