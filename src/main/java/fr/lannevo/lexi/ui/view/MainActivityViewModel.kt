/*
 * Activity-scoped view model holding the ad events that sound fragments forward, plus the rule for
 * when shouldDisplayPropaganda returns true.
 */
package fr.lannevo.lexi.ui.view

import androidx.lifecycle.ViewModel
import fr.lannevo.utils.PreferencesUtils
import fr.lannevo.utils.SingleLiveEvent
import java.util.Calendar

class MainActivityViewModel(private val preferences: PreferencesUtils) : ViewModel() {

    val shouldDisplayAd = SingleLiveEvent<Boolean>()
    val shouldDisplayAdImmediatly = SingleLiveEvent<Boolean>()

    fun shouldDisplayPropaganda(): Boolean {
        val lastPropaganda = preferences.lastPropagandaDisplay
        val nbSoundsPlayed = preferences.nbSoundsPlayed

        val lastDate = Calendar.getInstance()
        lastDate.time = lastPropaganda
        val tenDaysAgo = Calendar.getInstance()
        tenDaysAgo.add(Calendar.DAY_OF_YEAR, -10)

        // Both conditions must hold. For example, a last display 12 days ago with 51 sounds played
        // gives true, while 50 sounds or a display 9 days ago gives false. On true, the stored
        // time is reset to now.
        if (lastDate < tenDaysAgo && nbSoundsPlayed > 50) {

            preferences.lastPropagandaDisplay = Calendar.getInstance().time
            return true
        }
        return false
    }
}
