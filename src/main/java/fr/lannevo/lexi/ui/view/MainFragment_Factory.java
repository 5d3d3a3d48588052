/*
 * Supplies MainFragment objects to Dagger. Each get builds a new fragment and then fills three
 * fields on it. Preferences and analytics are written through BaseSoundsFragment_MembersInjector's
 * setters, and appConfiguration through MainFragment_MembersInjector's setter. This is the same
 * work MainFragment_MembersInjector.injectMembers does, applied at construction time.
 */
package fr.lannevo.lexi.ui.view;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;

import fr.lannevo.lexi.utils.AppConfiguration;
import fr.lannevo.utils.PreferencesUtils;

import javax.inject.Provider;

public final class MainFragment_Factory implements Factory<MainFragment> {
  private final Provider<PreferencesUtils> preferencesProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  public MainFragment_Factory(Provider<PreferencesUtils> preferencesProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    this.preferencesProvider = preferencesProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public MainFragment get() {
    MainFragment instance = newInstance();
    // Calling BaseSoundsFragment's setters on a MainFragment compiles only because MainFragment is
    // assignable to BaseSoundsFragment. This keeps the inherited fields filled by one shared
    // routine.
    BaseSoundsFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BaseSoundsFragment_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    // Set last, after the inherited fields, so the returned fragment has all three references in
    // place.
    MainFragment_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
    return instance;
  }

  public static MainFragment_Factory create(Provider<PreferencesUtils> preferencesProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    return new MainFragment_Factory(preferencesProvider, firebaseAnalyticsProvider, appConfigurationProvider);
  }

  public static MainFragment newInstance() {
    return new MainFragment();
  }
}
