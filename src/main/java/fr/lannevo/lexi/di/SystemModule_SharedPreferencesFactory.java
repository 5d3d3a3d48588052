/*
 * Supplies SharedPreferences by asking SystemModule to obtain them from a Context. get draws a
 * Context from contextProvider and hands it to the static sharedPreferences method. The factory
 * keeps no result, so each call reaches the module again.
 */
package fr.lannevo.lexi.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SystemModule_SharedPreferencesFactory implements Factory<SharedPreferences> {
  private final SystemModule module;

  private final Provider<Context> contextProvider;

  public SystemModule_SharedPreferencesFactory(SystemModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return sharedPreferences(module, contextProvider.get());
  }

  public static SystemModule_SharedPreferencesFactory create(SystemModule module,
      Provider<Context> contextProvider) {
    return new SystemModule_SharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences sharedPreferences(SystemModule instance, Context context) {
    // A null from the module is raised as a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.sharedPreferences(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
