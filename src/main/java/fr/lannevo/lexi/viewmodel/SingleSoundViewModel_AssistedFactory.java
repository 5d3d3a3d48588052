/*
 * Creates SingleSoundViewModel instances for a map of view-model factories. Dagger constructs this
 * class with four providers. create resolves all four only when it is called, then passes the
 * values to the view-model constructor in the order repository, preferences, audio manager,
 * configuration.
 */
package fr.lannevo.lexi.viewmodel;

import android.media.AudioManager;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import fr.lannevo.lexi.repo.SoundRepository;
import fr.lannevo.lexi.utils.AppConfiguration;
import fr.lannevo.utils.PreferencesUtils;

import javax.inject.Inject;
import javax.inject.Provider;

public final class SingleSoundViewModel_AssistedFactory implements ViewModelAssistedFactory<SingleSoundViewModel> {
  private final Provider<SoundRepository> soundRepository;

  private final Provider<PreferencesUtils> preferencesUtils;

  private final Provider<AudioManager> audioManager;

  /**
   * The configuration is the only dependency here that the other view-model factories in this
   * package do not take.
   */
  private final Provider<AppConfiguration> appConfiguration;

  @Inject
  SingleSoundViewModel_AssistedFactory(Provider<SoundRepository> soundRepository,
      Provider<PreferencesUtils> preferencesUtils, Provider<AudioManager> audioManager,
      Provider<AppConfiguration> appConfiguration) {
    this.soundRepository = soundRepository;
    this.preferencesUtils = preferencesUtils;
    this.audioManager = audioManager;
    this.appConfiguration = appConfiguration;
  }

  @Override
  public SingleSoundViewModel create(SavedStateHandle arg0) {
    // Each call builds a new view model and asks every provider again. If any provider throws, no
    // view model is created.
    return new SingleSoundViewModel(soundRepository.get(), preferencesUtils.get(), audioManager.get(), appConfiguration.get());
  }
}
