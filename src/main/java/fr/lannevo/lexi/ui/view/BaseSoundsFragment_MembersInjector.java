/*
 * Fills a BaseSoundsFragment's preferences and firebaseAnalytics fields from two Providers.
 * injectMembers resolves each Provider and hands the result to a static setter, and each setter
 * writes one field directly. MainFragment's injector and factory reuse these static setters, so
 * both fields are filled the same way on a MainFragment.
 */
package fr.lannevo.lexi.ui.view;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;

import fr.lannevo.utils.PreferencesUtils;

import javax.inject.Provider;

public final class BaseSoundsFragment_MembersInjector implements MembersInjector<BaseSoundsFragment> {
  private final Provider<PreferencesUtils> preferencesProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public BaseSoundsFragment_MembersInjector(Provider<PreferencesUtils> preferencesProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.preferencesProvider = preferencesProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  public static MembersInjector<BaseSoundsFragment> create(
      Provider<PreferencesUtils> preferencesProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new BaseSoundsFragment_MembersInjector(preferencesProvider, firebaseAnalyticsProvider);
  }

  @Override
  public void injectMembers(BaseSoundsFragment instance) {
    // Preferences is set before analytics. Each Provider is resolved again on every injectMembers
    // call, so a fragment injected twice gets whatever the Providers yield the second time.
    injectPreferences(instance, preferencesProvider.get());
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
  }

  /**
   * Assigns the field directly with no check, so a null argument leaves the field null. The field
   * must be visible from this package.
   */
  public static void injectPreferences(BaseSoundsFragment instance,
      PreferencesUtils preferences) {
    instance.preferences = preferences;
  }

  public static void injectFirebaseAnalytics(BaseSoundsFragment instance,
      FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }
}
