/*
 * Adds nothing to BaseSoundsViewModel; it only forwards the repository, preferences and audio
 * manager to it.
 */
package fr.lannevo.lexi.viewmodel

import android.media.AudioManager
import fr.lannevo.lexi.repo.SoundRepository
import fr.lannevo.utils.PreferencesUtils

class MainViewModel(
    soundRepository: SoundRepository,
    preferences: PreferencesUtils,
    audioManager: AudioManager
) : BaseSoundsViewModel(soundRepository,
    preferences,
    audioManager)
