/*
 * Builds a SingleSoundFragment for Dagger by calling the no-argument constructor and then filling
 * its fields from three providers. Preferences and analytics go through
 * BaseSoundsFragment_MembersInjector. The configuration goes through
 * SingleSoundFragment_MembersInjector. The class holds no state beyond its providers.
 */
package fr.lannevo.lexi.ui.view;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;

import fr.lannevo.lexi.utils.AppConfiguration;
import fr.lannevo.utils.PreferencesUtils;

import javax.inject.Provider;

public final class SingleSoundFragment_Factory implements Factory<SingleSoundFragment> {
  private final Provider<PreferencesUtils> preferencesProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  public SingleSoundFragment_Factory(Provider<PreferencesUtils> preferencesProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    this.preferencesProvider = preferencesProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public SingleSoundFragment get() {
    // Each call returns a new fragment and nothing is cached, so two get calls give two distinct
    // instances.
    SingleSoundFragment instance = newInstance();
    // The base-class values are handed over before the subclass field, the same order that
    // injectMembers uses. If a provider throws, the values already set stay on a fragment that is
    // never returned.
    BaseSoundsFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BaseSoundsFragment_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    SingleSoundFragment_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
    return instance;
  }

  public static SingleSoundFragment_Factory create(Provider<PreferencesUtils> preferencesProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    return new SingleSoundFragment_Factory(preferencesProvider, firebaseAnalyticsProvider, appConfigurationProvider);
  }

  /**
   * The fragment returned here has no fields injected yet.
   */
  public static SingleSoundFragment newInstance() {
    return new SingleSoundFragment();
  }
}
