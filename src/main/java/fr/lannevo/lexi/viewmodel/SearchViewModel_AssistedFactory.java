/*
 * Creates SearchViewModel instances for a map of view-model factories. Dagger constructs this
 * class with three providers. create resolves them at call time and passes the values to the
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

public final class SearchViewModel_AssistedFactory implements ViewModelAssistedFactory<SearchViewModel> {
  private final Provider<SoundRepository> soundRepository;

  private final Provider<PreferencesUtils> preferencesUtils;

  private final Provider<AudioManager> audioManager;

  @Inject
  SearchViewModel_AssistedFactory(Provider<SoundRepository> soundRepository,
      Provider<PreferencesUtils> preferencesUtils, Provider<AudioManager> audioManager) {
    this.soundRepository = soundRepository;
    this.preferencesUtils = preferencesUtils;
    this.audioManager = audioManager;
  }

  @Override
  public SearchViewModel create(SavedStateHandle arg0) {
    // No instance is cached: each call yields a new SearchViewModel built from fresh provider
    // results.
    return new SearchViewModel(soundRepository.get(), preferencesUtils.get(), audioManager.get());
  }
}
