/*
 * Dagger factory for SearchViewModel_AssistedFactory. get passes the three providers on
 * unresolved, so the repository, preferences and audio manager are fetched only when create runs
 * on the assisted factory. The class holds nothing but those providers.
 */
package fr.lannevo.lexi.viewmodel;

import android.media.AudioManager;

import dagger.internal.Factory;

import fr.lannevo.lexi.repo.SoundRepository;
import fr.lannevo.utils.PreferencesUtils;

import javax.inject.Provider;

public final class SearchViewModel_AssistedFactory_Factory implements Factory<SearchViewModel_AssistedFactory> {
  private final Provider<SoundRepository> soundRepositoryProvider;

  private final Provider<PreferencesUtils> preferencesUtilsProvider;

  private final Provider<AudioManager> audioManagerProvider;

  public SearchViewModel_AssistedFactory_Factory(Provider<SoundRepository> soundRepositoryProvider,
      Provider<PreferencesUtils> preferencesUtilsProvider,
      Provider<AudioManager> audioManagerProvider) {
    this.soundRepositoryProvider = soundRepositoryProvider;
    this.preferencesUtilsProvider = preferencesUtilsProvider;
    this.audioManagerProvider = audioManagerProvider;
  }

  @Override
  public SearchViewModel_AssistedFactory get() {
    // Each call returns a new assisted factory; all factories returned share the same three
    // provider objects.
    return newInstance(soundRepositoryProvider, preferencesUtilsProvider, audioManagerProvider);
  }

  public static SearchViewModel_AssistedFactory_Factory create(
      Provider<SoundRepository> soundRepositoryProvider,
      Provider<PreferencesUtils> preferencesUtilsProvider,
      Provider<AudioManager> audioManagerProvider) {
    return new SearchViewModel_AssistedFactory_Factory(soundRepositoryProvider, preferencesUtilsProvider, audioManagerProvider);
  }

  /**
   * A static route that skips the fields, for callers that already hold providers.
   */
  public static SearchViewModel_AssistedFactory newInstance(
      Provider<SoundRepository> soundRepository, Provider<PreferencesUtils> preferencesUtils,
      Provider<AudioManager> audioManager) {
    return new SearchViewModel_AssistedFactory(soundRepository, preferencesUtils, audioManager);
  }
}
