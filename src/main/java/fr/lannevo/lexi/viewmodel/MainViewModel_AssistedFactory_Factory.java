/*
 * Dagger factory for MainViewModel_AssistedFactory. get hands over the three providers themselves,
 * not their values, so nothing is resolved at this stage. The repository, preferences and audio
 * manager are fetched only when the assisted factory's create method runs.
 */
package fr.lannevo.lexi.viewmodel;

import android.media.AudioManager;

import dagger.internal.Factory;

import fr.lannevo.lexi.repo.SoundRepository;
import fr.lannevo.utils.PreferencesUtils;

import javax.inject.Provider;

public final class MainViewModel_AssistedFactory_Factory implements Factory<MainViewModel_AssistedFactory> {
  private final Provider<SoundRepository> soundRepositoryProvider;

  private final Provider<PreferencesUtils> preferencesProvider;

  private final Provider<AudioManager> audioManagerProvider;

  public MainViewModel_AssistedFactory_Factory(Provider<SoundRepository> soundRepositoryProvider,
      Provider<PreferencesUtils> preferencesProvider,
      Provider<AudioManager> audioManagerProvider) {
    this.soundRepositoryProvider = soundRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.audioManagerProvider = audioManagerProvider;
  }

  @Override
  public MainViewModel_AssistedFactory get() {
    // Builds a new assisted factory per call; every factory returned shares the same three
    // provider objects.
    return newInstance(soundRepositoryProvider, preferencesProvider, audioManagerProvider);
  }

  public static MainViewModel_AssistedFactory_Factory create(
      Provider<SoundRepository> soundRepositoryProvider,
      Provider<PreferencesUtils> preferencesProvider,
      Provider<AudioManager> audioManagerProvider) {
    return new MainViewModel_AssistedFactory_Factory(soundRepositoryProvider, preferencesProvider, audioManagerProvider);
  }

  /**
   * A static route that skips the fields, for callers that already hold providers of their own.
   */
  public static MainViewModel_AssistedFactory newInstance(
      Provider<SoundRepository> soundRepository, Provider<PreferencesUtils> preferences,
      Provider<AudioManager> audioManager) {
    return new MainViewModel_AssistedFactory(soundRepository, preferences, audioManager);
  }
}
