/*
 * Supplies SettingsViewModel_AssistedFactory objects to Dagger. The four Providers given to the
 * constructor or to the static create method are kept as fields. Each get call hands them to
 * newInstance, which wraps them in a new factory without resolving them. newInstance can also be
 * called directly when the Providers are already at hand.
 */
package fr.lannevo.lexi.ui.settings;

import android.content.Context;

import dagger.internal.Factory;

import fr.lannevo.external_apps.repo.AppRepository;
import fr.lannevo.lexi.repo.SoundRepository;
import fr.lannevo.utils.PreferencesUtils;

import javax.inject.Provider;

public final class SettingsViewModel_AssistedFactory_Factory implements Factory<SettingsViewModel_AssistedFactory> {
  private final Provider<PreferencesUtils> preferencesProvider;

  private final Provider<SoundRepository> repoProvider;

  private final Provider<AppRepository> appRepoProvider;

  private final Provider<Context> contextProvider;

  public SettingsViewModel_AssistedFactory_Factory(Provider<PreferencesUtils> preferencesProvider,
      Provider<SoundRepository> repoProvider, Provider<AppRepository> appRepoProvider,
      Provider<Context> contextProvider) {
    this.preferencesProvider = preferencesProvider;
    this.repoProvider = repoProvider;
    this.appRepoProvider = appRepoProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsViewModel_AssistedFactory get() {
    // Nothing is cached, so every get returns a distinct factory object. The Providers are passed
    // through untouched and are only resolved later, inside that factory's create.
    return newInstance(preferencesProvider, repoProvider, appRepoProvider, contextProvider);
  }

  public static SettingsViewModel_AssistedFactory_Factory create(
      Provider<PreferencesUtils> preferencesProvider, Provider<SoundRepository> repoProvider,
      Provider<AppRepository> appRepoProvider, Provider<Context> contextProvider) {
    return new SettingsViewModel_AssistedFactory_Factory(preferencesProvider, repoProvider, appRepoProvider, contextProvider);
  }

  /**
   * Argument order must match the factory's constructor: preferences, sound repository, app
   * repository, then context.
   */
  public static SettingsViewModel_AssistedFactory newInstance(
      Provider<PreferencesUtils> preferences, Provider<SoundRepository> repo,
      Provider<AppRepository> appRepo, Provider<Context> context) {
    return new SettingsViewModel_AssistedFactory(preferences, repo, appRepo, context);
  }
}
