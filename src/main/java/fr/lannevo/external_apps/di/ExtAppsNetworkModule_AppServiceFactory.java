/*
 * Builds AppService instances for the dependency graph from a module instance and a base URL
 * provider. create and the constructor only store those two inputs, and every get() fetches the
 * URL afresh and delegates to the static method.
 */
package fr.lannevo.external_apps.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lannevo.external_apps.api.AppService;

import javax.inject.Provider;

public final class ExtAppsNetworkModule_AppServiceFactory implements Factory<AppService> {
  private final ExtAppsNetworkModule module;

  private final Provider<String> baseUrlProvider;

  public ExtAppsNetworkModule_AppServiceFactory(ExtAppsNetworkModule module,
      Provider<String> baseUrlProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public AppService get() {
    return appService(module, baseUrlProvider.get());
  }

  public static ExtAppsNetworkModule_AppServiceFactory create(ExtAppsNetworkModule module,
      Provider<String> baseUrlProvider) {
    return new ExtAppsNetworkModule_AppServiceFactory(module, baseUrlProvider);
  }

  /**
   * Calls the module directly. A null result becomes a NullPointerException carrying the message
   * below, because the providing method is not marked nullable.
   */
  public static AppService appService(ExtAppsNetworkModule instance, String baseUrl) {
    return Preconditions.checkNotNull(instance.appService(baseUrl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
