/*
 * Supplies SearchFragment objects to Dagger. Each get creates a new fragment and sets its
 * appConfiguration field from the stored Provider before returning it.
 */
package fr.lannevo.lexi.ui.view;

import dagger.internal.Factory;

import fr.lannevo.lexi.utils.AppConfiguration;

import javax.inject.Provider;

public final class SearchFragment_Factory implements Factory<SearchFragment> {
  private final Provider<AppConfiguration> appConfigurationProvider;

  public SearchFragment_Factory(Provider<AppConfiguration> appConfigurationProvider) {
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public SearchFragment get() {
    SearchFragment instance = newInstance();
    // Reuses SearchFragment_MembersInjector's static setter, so the field is filled exactly as
    // field injection would fill it.
    SearchFragment_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
    return instance;
  }

  public static SearchFragment_Factory create(
      Provider<AppConfiguration> appConfigurationProvider) {
    return new SearchFragment_Factory(appConfigurationProvider);
  }

  public static SearchFragment newInstance() {
    return new SearchFragment();
  }
}
