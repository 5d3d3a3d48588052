/*
 * Overrides random playback to play one weighted random pick from the repository, either looped or
 * one-shot depending on the app configuration. Repository calls run in viewModelScope coroutines,
 * so playback starts asynchronously.
 */
package fr.lannevo.lexi.viewmodel

import android.media.AudioManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import fr.lannevo.lexi.model.Sound
import fr.lannevo.lexi.repo.SoundRepository
import fr.lannevo.lexi.utils.AppConfiguration
import fr.lannevo.utils.PreferencesUtils
import kotlinx.coroutines.launch
import timber.log.Timber

class SingleSoundViewModel(
    soundRepository: SoundRepository,
    preferencesUtils: PreferencesUtils,
    audioManager: AudioManager,
    private val appConfiguration: AppConfiguration
) :
    BaseSoundsViewModel(soundRepository, preferencesUtils, audioManager) {
    /**
     * Returns a new LiveData on each call that stays empty until the coroutine posts the pick,
     * which may be null.
     */
    fun pickSound(): LiveData<Sound?> {
        val result = MutableLiveData<Sound?>()
        viewModelScope.launch {
            result.postValue(soundRepository.pickRandomWeighted())
        }
        return result
    }

    override fun playRandomSound() {
        Timber.d("Playing random sound")
        // With looping on, the same action toggles: a playing sound is stopped, otherwise a fresh
        // pick starts looped.
        if (appConfiguration.singleSoundLoop) {
            // A null isPlaying value counts as not playing.
            if (isPlaying.value == true) {
                looping = false
                stopPlaying()
            } else {
                // Loop sound
                viewModelScope.launch {
                    val sound: Sound? = soundRepository.pickRandomWeighted()
                    if (sound != null) playLoopedSound(sound)
                }
            }
        } else {
            checkIfAdShouldBeDisplay()
            viewModelScope.launch {
                val sound: Sound? = soundRepository.pickRandomWeighted()
                if (sound != null) playSingleSound(sound)
            }
        }
    }
}
