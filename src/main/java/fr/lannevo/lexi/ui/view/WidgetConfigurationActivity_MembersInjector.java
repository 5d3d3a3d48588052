/*
 * Field-injects a WidgetConfigurationActivity. Android constructs activities itself, so their
 * dependencies arrive after creation instead of through a constructor. injectMembers asks each of
 * the two providers for a value and stores it through static setters that write the activity's
 * fields directly.
 */
package fr.lannevo.lexi.ui.view;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;

import fr.lannevo.lexi.utils.AppConfiguration;

import javax.inject.Provider;

public final class WidgetConfigurationActivity_MembersInjector implements MembersInjector<WidgetConfigurationActivity> {
  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public WidgetConfigurationActivity_MembersInjector(
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.appConfigurationProvider = appConfigurationProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  public static MembersInjector<WidgetConfigurationActivity> create(
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new WidgetConfigurationActivity_MembersInjector(appConfigurationProvider, firebaseAnalyticsProvider);
  }

  @Override
  public void injectMembers(WidgetConfigurationActivity instance) {
    // The configuration is set before analytics. If the configuration provider throws, analytics
    // stays unset.
    injectAppConfiguration(instance, appConfigurationProvider.get());
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
  }

  /**
   * Plain field writes: appConfiguration and firebaseAnalytics must be reachable from this
   * package, and null values are stored without checks.
   */
  public static void injectAppConfiguration(WidgetConfigurationActivity instance,
      AppConfiguration appConfiguration) {
    instance.appConfiguration = appConfiguration;
  }

  public static void injectFirebaseAnalytics(WidgetConfigurationActivity instance,
      FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }
}
