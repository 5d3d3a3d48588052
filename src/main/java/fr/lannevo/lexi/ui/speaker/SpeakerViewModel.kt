/*
 * Narrows the shared sound list to the sounds whose speakers include the current speaker name, and
 * recomputes the result whenever the list or the name emits.
 */
package fr.lannevo.lexi.ui.speaker

import android.media.AudioManager
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import fr.lannevo.lexi.model.Sound
import fr.lannevo.lexi.repo.SoundRepository
import fr.lannevo.lexi.viewmodel.BaseSoundsViewModel
import fr.lannevo.utils.PreferencesUtils
import timber.log.Timber

class SpeakerViewModel(
    soundRepository: SoundRepository,
    preferencesUtils: PreferencesUtils,
    audioManager: AudioManager
) : BaseSoundsViewModel(soundRepository, preferencesUtils, audioManager) {

    val speaker = MutableLiveData<String>()

    val speakerSounds = MediatorLiveData<List<Sound>>()

    init {
        speakerSounds.addSource(sounds) { allSounds ->
            // Either the speaker name changes or the sound list emits
            speakerSounds.value = allSounds.filter { it.getSpeakers().contains(speaker.value) }
        }
        speakerSounds.addSource(speaker) {
            Timber.d("SPEAKER : $it")
            // Either the speaker name changes or the sound list emits
            speakerSounds.value = sounds.value?.filter { sound -> sound.getSpeakers().contains(it) }
        }
    }
}
