/*
 * Supplies AppConfiguration by asking ContextModule for one built from a Context. Each get call
 * pulls a Context from contextProvider and delegates to the static appConfiguration method, which
 * callers can also use directly.
 */
package fr.lannevo.lexi.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lannevo.lexi.utils.AppConfiguration;

import javax.inject.Provider;

public final class ContextModule_AppConfigurationFactory implements Factory<AppConfiguration> {
  private final ContextModule module;

  private final Provider<Context> contextProvider;

  public ContextModule_AppConfigurationFactory(ContextModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppConfiguration get() {
    return appConfiguration(module, contextProvider.get());
  }

  public static ContextModule_AppConfigurationFactory create(ContextModule module,
      Provider<Context> contextProvider) {
    return new ContextModule_AppConfigurationFactory(module, contextProvider);
  }

  public static AppConfiguration appConfiguration(ContextModule instance, Context context) {
    // A null result from the module is not handed on; it is turned into a NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(instance.appConfiguration(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
