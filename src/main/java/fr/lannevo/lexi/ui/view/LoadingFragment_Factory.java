/*
 * Supplies LoadingFragment objects to Dagger. Each get builds a new fragment with newInstance and
 * then sets its appConfiguration field from the stored Provider before returning it.
 */
package fr.lannevo.lexi.ui.view;

import dagger.internal.Factory;

import fr.lannevo.lexi.utils.AppConfiguration;

import javax.inject.Provider;

public final class LoadingFragment_Factory implements Factory<LoadingFragment> {
  private final Provider<AppConfiguration> appConfigurationProvider;

  public LoadingFragment_Factory(Provider<AppConfiguration> appConfigurationProvider) {
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public LoadingFragment get() {
    LoadingFragment instance = newInstance();
    // Uses the static setter from LoadingFragment_MembersInjector, so no injector object is
    // needed. The fragment is returned only after this field has been assigned.
    LoadingFragment_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
    return instance;
  }

  public static LoadingFragment_Factory create(
      Provider<AppConfiguration> appConfigurationProvider) {
    return new LoadingFragment_Factory(appConfigurationProvider);
  }

  public static LoadingFragment newInstance() {
    return new LoadingFragment();
  }
}
