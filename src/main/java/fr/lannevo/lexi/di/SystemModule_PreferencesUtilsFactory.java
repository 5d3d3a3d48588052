/*
 * Supplies PreferencesUtils by asking SystemModule to build one from a SharedPreferences. get
 * fetches SharedPreferences from sharedPreferencesProvider on each call and passes it to the
 * static preferencesUtils method. The SharedPreferences source is therefore whatever provider the
 * factory was created with.
 */
package fr.lannevo.lexi.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lannevo.utils.PreferencesUtils;

import javax.inject.Provider;

public final class SystemModule_PreferencesUtilsFactory implements Factory<PreferencesUtils> {
  private final SystemModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SystemModule_PreferencesUtilsFactory(SystemModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PreferencesUtils get() {
    return preferencesUtils(module, sharedPreferencesProvider.get());
  }

  public static SystemModule_PreferencesUtilsFactory create(SystemModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SystemModule_PreferencesUtilsFactory(module, sharedPreferencesProvider);
  }

  public static PreferencesUtils preferencesUtils(SystemModule instance,
      SharedPreferences sharedPreferences) {
    // A null from the module ends in a NullPointerException with this message instead of becoming
    // a null dependency.
    return Preconditions.checkNotNull(instance.preferencesUtils(sharedPreferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
