/*
 * Supplies SoundSheetViewModel_AssistedFactory instances to Dagger. It holds the three providers
 * exactly as given, and each get() wraps them in a fresh assisted factory. That factory's create
 * later pulls a repository, an analytics instance and a context to build a SoundSheetViewModel.
 * Argument order in get, create and newInstance must match the assisted factory's constructor.
 */
package fr.lannevo.lexi.viewmodel;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;

import fr.lannevo.lexi.repo.SoundRepository;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SoundSheetViewModel_AssistedFactory_Factory implements Factory<SoundSheetViewModel_AssistedFactory> {
  private final Provider<SoundRepository> soundRepositoryProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<Context> contextProvider;

  public SoundSheetViewModel_AssistedFactory_Factory(
      Provider<SoundRepository> soundRepositoryProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<Context> contextProvider) {
    this.soundRepositoryProvider = soundRepositoryProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SoundSheetViewModel_AssistedFactory get() {
    // Passes the providers themselves, not their values, so each call returns a new factory and
    // nothing is fetched until its create runs.
    return newInstance(soundRepositoryProvider, firebaseAnalyticsProvider, contextProvider);
  }

  public static SoundSheetViewModel_AssistedFactory_Factory create(
      Provider<SoundRepository> soundRepositoryProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<Context> contextProvider) {
    return new SoundSheetViewModel_AssistedFactory_Factory(soundRepositoryProvider, firebaseAnalyticsProvider, contextProvider);
  }

  // Static path that builds the assisted factory from the three providers without needing a
  // Factory instance.
  public static SoundSheetViewModel_AssistedFactory newInstance(
      Provider<SoundRepository> soundRepository, Provider<FirebaseAnalytics> firebaseAnalytics,
      Provider<Context> context) {
    return new SoundSheetViewModel_AssistedFactory(soundRepository, firebaseAnalytics, context);
  }
}
