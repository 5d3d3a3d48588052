/*
 * Fills a SearchFragment's appConfiguration field. injectMembers resolves the stored Provider and
 * passes the result to the static setter, which SearchFragment_Factory also calls right after
 * constructing a fragment.
 */
package fr.lannevo.lexi.ui.view;

import dagger.MembersInjector;

import fr.lannevo.lexi.utils.AppConfiguration;

import javax.inject.Provider;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<AppConfiguration> appConfigurationProvider;

  public SearchFragment_MembersInjector(Provider<AppConfiguration> appConfigurationProvider) {
    this.appConfigurationProvider = appConfigurationProvider;
  }

  public static MembersInjector<SearchFragment> create(
      Provider<AppConfiguration> appConfigurationProvider) {
    return new SearchFragment_MembersInjector(appConfigurationProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    injectAppConfiguration(instance, appConfigurationProvider.get());
  }

  /**
   * Assigns the field directly, so appConfiguration must be visible from this package. A null
   * argument is stored unchanged.
   */
  public static void injectAppConfiguration(SearchFragment instance,
      AppConfiguration appConfiguration) {
    instance.appConfiguration = appConfiguration;
  }
}
