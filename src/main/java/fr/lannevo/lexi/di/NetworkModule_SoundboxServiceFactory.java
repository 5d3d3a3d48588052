/*
 * Supplies SoundboxService by asking NetworkModule to build one from a base URL. get reads the URL
 * from baseUrlProvider on each call and hands it to the static soundboxService method, which can
 * also be called directly.
 */
package fr.lannevo.lexi.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lannevo.lexi.api.SoundboxService;

import javax.inject.Provider;

public final class NetworkModule_SoundboxServiceFactory implements Factory<SoundboxService> {
  private final NetworkModule module;

  private final Provider<String> baseUrlProvider;

  public NetworkModule_SoundboxServiceFactory(NetworkModule module,
      Provider<String> baseUrlProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public SoundboxService get() {
    return soundboxService(module, baseUrlProvider.get());
  }

  public static NetworkModule_SoundboxServiceFactory create(NetworkModule module,
      Provider<String> baseUrlProvider) {
    return new NetworkModule_SoundboxServiceFactory(module, baseUrlProvider);
  }

  public static SoundboxService soundboxService(NetworkModule instance, String baseUrl) {
    // A null service from the module ends in a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.soundboxService(baseUrl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
