/*
 * Supplies MainActivityViewModel_AssistedFactory objects to Dagger. The single preferences
 * Provider is stored once and passed, unresolved, into a new factory on every get call, either
 * through get or through newInstance directly.
 */
package fr.lannevo.lexi.ui.view;

import dagger.internal.Factory;

import fr.lannevo.utils.PreferencesUtils;

import javax.inject.Provider;

public final class MainActivityViewModel_AssistedFactory_Factory implements Factory<MainActivityViewModel_AssistedFactory> {
  private final Provider<PreferencesUtils> preferencesProvider;

  public MainActivityViewModel_AssistedFactory_Factory(
      Provider<PreferencesUtils> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public MainActivityViewModel_AssistedFactory get() {
    // Each call builds a separate factory. Preferences are only resolved later, when that factory
    // creates a view model.
    return newInstance(preferencesProvider);
  }

  public static MainActivityViewModel_AssistedFactory_Factory create(
      Provider<PreferencesUtils> preferencesProvider) {
    return new MainActivityViewModel_AssistedFactory_Factory(preferencesProvider);
  }

  public static MainActivityViewModel_AssistedFactory newInstance(
      Provider<PreferencesUtils> preferences) {
    return new MainActivityViewModel_AssistedFactory(preferences);
  }
}
