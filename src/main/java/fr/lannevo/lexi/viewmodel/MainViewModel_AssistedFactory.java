/*
 * Creates MainViewModel instances for a map of view-model factories. Dagger constructs this class
 * with three providers. create resolves them only when it is called and passes the values to the
 * view-model constructor in the order repository, preferences, audio manager.
 */
package fr.lannevo.lexi.viewmodel;

import android.media.AudioManager;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import fr.lannevo.lexi.repo.SoundRepository;
import fr.lannevo.utils.PreferencesUtils;

import javax.inject.Inject;
import javax.inject.Provider;

public final class MainViewModel_AssistedFactory implements ViewModelAssistedFactory<MainViewModel> {
  private final Provider<SoundRepository> soundRepository;

  private final Provider<PreferencesUtils> preferences;

  private final Provider<AudioManager> audioManager;

  @Inject
  MainViewModel_AssistedFactory(Provider<SoundRepository> soundRepository,
      Provider<PreferencesUtils> preferences, Provider<AudioManager> audioManager) {
    this.soundRepository = soundRepository;
    this.preferences = preferences;
    this.audioManager = audioManager;
  }

  @Override
  public MainViewModel create(SavedStateHandle arg0) {
    // Nothing is kept between calls: each call produces a new view model from fresh provider
    // results.
    return new MainViewModel(soundRepository.get(), preferences.get(), audioManager.get());
  }
}
