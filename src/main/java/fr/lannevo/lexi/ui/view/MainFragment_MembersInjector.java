/*
 * Fills a MainFragment's three injected fields from three Providers. injectMembers first fills the
 * two fields inherited from BaseSoundsFragment by calling that class's static setters, and then
 * sets appConfiguration with this class's own setter. MainFragment_Factory reuses that setter when
 * it builds fragments.
 */
package fr.lannevo.lexi.ui.view;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;

import fr.lannevo.lexi.utils.AppConfiguration;
import fr.lannevo.utils.PreferencesUtils;

import javax.inject.Provider;

public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
  private final Provider<PreferencesUtils> preferencesProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  public MainFragment_MembersInjector(Provider<PreferencesUtils> preferencesProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    this.preferencesProvider = preferencesProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  public static MembersInjector<MainFragment> create(
      Provider<PreferencesUtils> preferencesProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    return new MainFragment_MembersInjector(preferencesProvider, firebaseAnalyticsProvider, appConfigurationProvider);
  }

  @Override
  public void injectMembers(MainFragment instance) {
    // Inherited fields go first, through BaseSoundsFragment's setters rather than copies of them.
    // Any field added to BaseSoundsFragment_MembersInjector therefore also needs a call here and
    // in MainFragment_Factory.
    BaseSoundsFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BaseSoundsFragment_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    injectAppConfiguration(instance, appConfigurationProvider.get());
  }

  /**
   * Direct field write, so appConfiguration must be visible from this package. A null argument is
   * stored as is.
   */
  public static void injectAppConfiguration(MainFragment instance,
      AppConfiguration appConfiguration) {
    instance.appConfiguration = appConfiguration;
  }
}
