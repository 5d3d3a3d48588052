/*
 * Supplies SpeakerViewModel_AssistedFactory objects to Dagger. The static create method or the
 * constructor stores three Providers. Each get call forwards them, unresolved, to newInstance,
 * which builds a new factory around them. Because nothing here calls get on the Providers, the
 * audio manager and the other dependencies are only obtained when the resulting factory creates a
 * view model.
 */
package fr.lannevo.lexi.ui.speaker;

import android.media.AudioManager;

import dagger.internal.Factory;

import fr.lannevo.lexi.repo.SoundRepository;
import fr.lannevo.utils.PreferencesUtils;

import javax.inject.Provider;

public final class SpeakerViewModel_AssistedFactory_Factory implements Factory<SpeakerViewModel_AssistedFactory> {
  private final Provider<SoundRepository> soundRepositoryProvider;

  private final Provider<PreferencesUtils> preferencesUtilsProvider;

  private final Provider<AudioManager> audioManagerProvider;

  public SpeakerViewModel_AssistedFactory_Factory(
      Provider<SoundRepository> soundRepositoryProvider,
      Provider<PreferencesUtils> preferencesUtilsProvider,
      Provider<AudioManager> audioManagerProvider) {
    this.soundRepositoryProvider = soundRepositoryProvider;
    this.preferencesUtilsProvider = preferencesUtilsProvider;
    this.audioManagerProvider = audioManagerProvider;
  }

  @Override
  public SpeakerViewModel_AssistedFactory get() {
    // No caching: each get call yields a separate factory instance that shares the same Providers.
    return newInstance(soundRepositoryProvider, preferencesUtilsProvider, audioManagerProvider);
  }

  public static SpeakerViewModel_AssistedFactory_Factory create(
      Provider<SoundRepository> soundRepositoryProvider,
      Provider<PreferencesUtils> preferencesUtilsProvider,
      Provider<AudioManager> audioManagerProvider) {
    return new SpeakerViewModel_AssistedFactory_Factory(soundRepositoryProvider, preferencesUtilsProvider, audioManagerProvider);
  }

  /**
   * Parameter order follows the factory constructor: sound repository, preferences, then audio
   * manager.
   */
  public static SpeakerViewModel_AssistedFactory newInstance(
      Provider<SoundRepository> soundRepository, Provider<PreferencesUtils> preferencesUtils,
      Provider<AudioManager> audioManager) {
    return new SpeakerViewModel_AssistedFactory(soundRepository, preferencesUtils, audioManager);
  }
}
