/*
 * Supplies FirebaseAnalytics by asking FirebaseModule for one built from a Context. On every call,
 * get fetches a Context from contextProvider and passes it, with the module, to the static
 * firebaseAnalytics method. create builds the factory from its two inputs.
 */
package fr.lannevo.lexi.di;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirebaseModule_FirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  private final FirebaseModule module;

  private final Provider<Context> contextProvider;

  public FirebaseModule_FirebaseAnalyticsFactory(FirebaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    return firebaseAnalytics(module, contextProvider.get());
  }

  public static FirebaseModule_FirebaseAnalyticsFactory create(FirebaseModule module,
      Provider<Context> contextProvider) {
    return new FirebaseModule_FirebaseAnalyticsFactory(module, contextProvider);
  }

  public static FirebaseAnalytics firebaseAnalytics(FirebaseModule instance, Context context) {
    // Rejects a null from the module with a NullPointerException rather than returning it.
    return Preconditions.checkNotNull(instance.firebaseAnalytics(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
