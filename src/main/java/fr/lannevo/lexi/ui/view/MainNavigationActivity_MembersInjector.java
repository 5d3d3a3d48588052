/*
 * Fills a MainNavigationActivity's preferences and appConfiguration fields. The two Providers are
 * stored at construction, and each injectMembers call resolves both and hands the results to two
 * static setters that write the fields directly.
 */
package fr.lannevo.lexi.ui.view;

import dagger.MembersInjector;

import fr.lannevo.lexi.utils.AppConfiguration;
import fr.lannevo.utils.PreferencesUtils;

import javax.inject.Provider;

public final class MainNavigationActivity_MembersInjector implements MembersInjector<MainNavigationActivity> {
  private final Provider<PreferencesUtils> preferencesProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  public MainNavigationActivity_MembersInjector(Provider<PreferencesUtils> preferencesProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    this.preferencesProvider = preferencesProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  public static MembersInjector<MainNavigationActivity> create(
      Provider<PreferencesUtils> preferencesProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    return new MainNavigationActivity_MembersInjector(preferencesProvider, appConfigurationProvider);
  }

  @Override
  public void injectMembers(MainNavigationActivity instance) {
    // Preferences is assigned before appConfiguration, and both Providers are resolved anew on
    // each call.
    injectPreferences(instance, preferencesProvider.get());
    injectAppConfiguration(instance, appConfigurationProvider.get());
  }

  /**
   * Needs the preferences field to be visible from this package. No null check is made.
   */
  public static void injectPreferences(MainNavigationActivity instance,
      PreferencesUtils preferences) {
    instance.preferences = preferences;
  }

  public static void injectAppConfiguration(MainNavigationActivity instance,
      AppConfiguration appConfiguration) {
    instance.appConfiguration = appConfiguration;
  }
}
