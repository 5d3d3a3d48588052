/*
 * Process-wide singleton that keeps ad-display state and exposes it to observers as a read-only
 * LiveData flag, which starts as false.
 */
package fr.lannevo.lexi

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

object AdDealer {
    private var _willNeedToDisplayAdNextPause = false
    private val _shouldDisplayAd = MutableLiveData<Boolean>(false)
    val shouldDisplayAd: LiveData<Boolean>
        get() = _shouldDisplayAd



    fun notifySoundPlayed() {
    }

    private fun checkIfAdShouldBeDisplay() {
        _willNeedToDisplayAdNextPause = true

    }

    fun notifyEndPlayback() {
    }


}
