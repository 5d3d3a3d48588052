/*
 * Builds SpeakerViewModel instances for the ViewModel factory map. It holds three Providers and
 * resolves each one only inside create.
 */
package fr.lannevo.lexi.ui.speaker;

import android.media.AudioManager;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import fr.lannevo.lexi.repo.SoundRepository;
import fr.lannevo.utils.PreferencesUtils;

import javax.inject.Inject;
import javax.inject.Provider;

public final class SpeakerViewModel_AssistedFactory implements ViewModelAssistedFactory<SpeakerViewModel> {
  private final Provider<SoundRepository> soundRepository;

  private final Provider<PreferencesUtils> preferencesUtils;

  private final Provider<AudioManager> audioManager;

  @Inject
  SpeakerViewModel_AssistedFactory(Provider<SoundRepository> soundRepository,
      Provider<PreferencesUtils> preferencesUtils, Provider<AudioManager> audioManager) {
    this.soundRepository = soundRepository;
    this.preferencesUtils = preferencesUtils;
    this.audioManager = audioManager;
  }

  @Override
  public SpeakerViewModel create(SavedStateHandle savedStateHandle) {
    // Passes freshly resolved sound repository, preferences and audio manager objects in the
    // constructor's order. The SavedStateHandle argument is not used.
    return new SpeakerViewModel(soundRepository.get(), preferencesUtils.get(), audioManager.get());
  }
}
