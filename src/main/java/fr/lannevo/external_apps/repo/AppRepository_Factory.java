/*
 * Creates AppRepository objects for the dependency graph. get() asks the AppService provider for a
 * service and passes it to newInstance, which calls the constructor, so each get() yields a new
 * repository.
 */
package fr.lannevo.external_apps.repo;

import dagger.internal.Factory;

import fr.lannevo.external_apps.api.AppService;

import javax.inject.Provider;

public final class AppRepository_Factory implements Factory<AppRepository> {
  private final Provider<AppService> appServiceProvider;

  public AppRepository_Factory(Provider<AppService> appServiceProvider) {
    this.appServiceProvider = appServiceProvider;
  }

  @Override
  public AppRepository get() {
    return newInstance(appServiceProvider.get());
  }

  public static AppRepository_Factory create(Provider<AppService> appServiceProvider) {
    return new AppRepository_Factory(appServiceProvider);
  }

  public static AppRepository newInstance(AppService appService) {
    return new AppRepository(appService);
  }
}
