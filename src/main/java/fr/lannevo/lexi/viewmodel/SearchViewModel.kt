/*
 * Has an empty body, so all sound handling is inherited from BaseSoundsViewModel with the given
 * dependencies.
 */
package fr.lannevo.lexi.viewmodel

import android.media.AudioManager
import fr.lannevo.lexi.repo.SoundRepository
import fr.lannevo.utils.PreferencesUtils

class SearchViewModel(soundRepository: SoundRepository, preferencesUtils: PreferencesUtils, audioManager: AudioManager) :
    BaseSoundsViewModel(soundRepository, preferencesUtils, audioManager) {
}
