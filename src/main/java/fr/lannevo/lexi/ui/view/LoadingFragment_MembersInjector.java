/*
 * Fills a LoadingFragment's appConfiguration field. injectMembers resolves the stored Provider and
 * passes the result to the static setter, which LoadingFragment_Factory also calls directly after
 * building a fragment.
 */
package fr.lannevo.lexi.ui.view;

import dagger.MembersInjector;

import fr.lannevo.lexi.utils.AppConfiguration;

import javax.inject.Provider;

public final class LoadingFragment_MembersInjector implements MembersInjector<LoadingFragment> {
  private final Provider<AppConfiguration> appConfigurationProvider;

  public LoadingFragment_MembersInjector(Provider<AppConfiguration> appConfigurationProvider) {
    this.appConfigurationProvider = appConfigurationProvider;
  }

  public static MembersInjector<LoadingFragment> create(
      Provider<AppConfiguration> appConfigurationProvider) {
    return new LoadingFragment_MembersInjector(appConfigurationProvider);
  }

  @Override
  public void injectMembers(LoadingFragment instance) {
    injectAppConfiguration(instance, appConfigurationProvider.get());
  }

  /**
   * Writes the field directly, which requires appConfiguration to be visible from this package. A
   * null argument is stored unchanged.
   */
  public static void injectAppConfiguration(LoadingFragment instance,
      AppConfiguration appConfiguration) {
    instance.appConfiguration = appConfiguration;
  }
}
