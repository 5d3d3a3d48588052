/*
 * Supplies AudioManager by asking SystemModule to obtain one from a Context. get draws a Context
 * from contextProvider and calls the static audioManager method, which callers can use directly as
 * well. No instance is kept between calls.
 */
package fr.lannevo.lexi.di;

import android.content.Context;
import android.media.AudioManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SystemModule_AudioManagerFactory implements Factory<AudioManager> {
  private final SystemModule module;

  private final Provider<Context> contextProvider;

  public SystemModule_AudioManagerFactory(SystemModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AudioManager get() {
    return audioManager(module, contextProvider.get());
  }

  public static SystemModule_AudioManagerFactory create(SystemModule module,
      Provider<Context> contextProvider) {
    return new SystemModule_AudioManagerFactory(module, contextProvider);
  }

  public static AudioManager audioManager(SystemModule instance, Context context) {
    // A null from the module is not passed on; it is raised as a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.audioManager(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
