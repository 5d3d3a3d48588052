/*
 * Field-injects a FavSoundWidgetProvider: injectMembers fetches a WidgetRepository from the
 * provider, and the static setter writes it into widgetRepo.
 */
package fr.lannevo.lexi.utils;

import dagger.MembersInjector;

import fr.lannevo.lexi.repo.WidgetRepository;

import javax.inject.Provider;

public final class FavSoundWidgetProvider_MembersInjector implements MembersInjector<FavSoundWidgetProvider> {
  private final Provider<WidgetRepository> widgetRepoProvider;

  public FavSoundWidgetProvider_MembersInjector(Provider<WidgetRepository> widgetRepoProvider) {
    this.widgetRepoProvider = widgetRepoProvider;
  }

  public static MembersInjector<FavSoundWidgetProvider> create(
      Provider<WidgetRepository> widgetRepoProvider) {
    return new FavSoundWidgetProvider_MembersInjector(widgetRepoProvider);
  }

  @Override
  public void injectMembers(FavSoundWidgetProvider instance) {
    // Each call asks the provider again, so a repeated injection replaces the stored repository.
    injectWidgetRepo(instance, widgetRepoProvider.get());
  }

  public static void injectWidgetRepo(FavSoundWidgetProvider instance,
      WidgetRepository widgetRepo) {
    instance.widgetRepo = widgetRepo;
  }
}
