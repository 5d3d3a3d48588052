/*
 * Dagger factory for SingleSoundViewModel_AssistedFactory. It stores four providers and passes
 * them on unresolved. As a result, the repository, preferences, audio manager and configuration
 * are fetched only when the assisted factory's create method runs, not when this factory's get is
 * called.
 */
package fr.lannevo.lexi.viewmodel;

import android.media.AudioManager;

import dagger.internal.Factory;

import fr.lannevo.lexi.repo.SoundRepository;
import fr.lannevo.lexi.utils.AppConfiguration;
import fr.lannevo.utils.PreferencesUtils;

import javax.inject.Provider;

public final class SingleSoundViewModel_AssistedFactory_Factory implements Factory<SingleSoundViewModel_AssistedFactory> {
  private final Provider<SoundRepository> soundRepositoryProvider;

  private final Provider<PreferencesUtils> preferencesUtilsProvider;

  private final Provider<AudioManager> audioManagerProvider;

  /**
   * Added to the three providers the other view-model factories take; its position in every call
   * must match the fourth constructor parameter.
   */
  private final Provider<AppConfiguration> appConfigurationProvider;

  public SingleSoundViewModel_AssistedFactory_Factory(
      Provider<SoundRepository> soundRepositoryProvider,
      Provider<PreferencesUtils> preferencesUtilsProvider,
      Provider<AudioManager> audioManagerProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    this.soundRepositoryProvider = soundRepositoryProvider;
    this.preferencesUtilsProvider = preferencesUtilsProvider;
    this.audioManagerProvider = audioManagerProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public SingleSoundViewModel_AssistedFactory get() {
    // A new assisted factory per call; all factories returned share the same four provider
    // objects, and none of those providers is invoked here.
    return newInstance(soundRepositoryProvider, preferencesUtilsProvider, audioManagerProvider, appConfigurationProvider);
  }

  public static SingleSoundViewModel_AssistedFactory_Factory create(
      Provider<SoundRepository> soundRepositoryProvider,
      Provider<PreferencesUtils> preferencesUtilsProvider,
      Provider<AudioManager> audioManagerProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    return new SingleSoundViewModel_AssistedFactory_Factory(soundRepositoryProvider, preferencesUtilsProvider, audioManagerProvider, appConfigurationProvider);
  }

  /**
   * A static route that skips the fields, for callers that already hold providers.
   */
  public static SingleSoundViewModel_AssistedFactory newInstance(
      Provider<SoundRepository> soundRepository, Provider<PreferencesUtils> preferencesUtils,
      Provider<AudioManager> audioManager, Provider<AppConfiguration> appConfiguration) {
    return new SingleSoundViewModel_AssistedFactory(soundRepository, preferencesUtils, audioManager, appConfiguration);
  }
}
