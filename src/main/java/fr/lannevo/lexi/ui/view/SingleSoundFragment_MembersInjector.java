/*
 * Field-injects a SingleSoundFragment that already exists, using three providers. injectMembers
 * asks each provider for a value on every call and writes the results into the fragment.
 * BaseSoundsFragment_MembersInjector handles the inherited preferences and analytics. This class's
 * static setter handles appConfiguration. SingleSoundFragment_Factory calls the same static
 * setter, so both creation paths set that field the same way.
 */
package fr.lannevo.lexi.ui.view;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;

import fr.lannevo.lexi.utils.AppConfiguration;
import fr.lannevo.utils.PreferencesUtils;

import javax.inject.Provider;

public final class SingleSoundFragment_MembersInjector implements MembersInjector<SingleSoundFragment> {
  private final Provider<PreferencesUtils> preferencesProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  public SingleSoundFragment_MembersInjector(Provider<PreferencesUtils> preferencesProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    this.preferencesProvider = preferencesProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  public static MembersInjector<SingleSoundFragment> create(
      Provider<PreferencesUtils> preferencesProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    return new SingleSoundFragment_MembersInjector(preferencesProvider, firebaseAnalyticsProvider, appConfigurationProvider);
  }

  @Override
  public void injectMembers(SingleSoundFragment instance) {
    BaseSoundsFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BaseSoundsFragment_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    injectAppConfiguration(instance, appConfigurationProvider.get());
  }

  /**
   * A plain field write, so appConfiguration in SingleSoundFragment cannot be private; a null
   * argument is stored as is.
   */
  public static void injectAppConfiguration(SingleSoundFragment instance,
      AppConfiguration appConfiguration) {
    instance.appConfiguration = appConfiguration;
  }
}
