/*
 * Supplies the base URL string from NetworkModule. Both get and the static baseUrl call
 * module.baseUrl, and a null result throws a NullPointerException with the message below.
 */
package fr.lannevo.lexi.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_BaseUrlFactory implements Factory<String> {
  private final NetworkModule module;

  public NetworkModule_BaseUrlFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return baseUrl(module);
  }

  public static NetworkModule_BaseUrlFactory create(NetworkModule module) {
    return new NetworkModule_BaseUrlFactory(module);
  }

  public static String baseUrl(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.baseUrl(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
