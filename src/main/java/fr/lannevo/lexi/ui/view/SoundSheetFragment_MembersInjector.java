/*
 * Field-injects a SoundSheetFragment that already exists by filling appConfiguration from one
 * provider. SoundSheetFragment_Factory reuses the static setter, so both creation paths write the
 * field the same way.
 */
package fr.lannevo.lexi.ui.view;

import dagger.MembersInjector;

import fr.lannevo.lexi.utils.AppConfiguration;

import javax.inject.Provider;

public final class SoundSheetFragment_MembersInjector implements MembersInjector<SoundSheetFragment> {
  private final Provider<AppConfiguration> appConfigurationProvider;

  public SoundSheetFragment_MembersInjector(Provider<AppConfiguration> appConfigurationProvider) {
    this.appConfigurationProvider = appConfigurationProvider;
  }

  public static MembersInjector<SoundSheetFragment> create(
      Provider<AppConfiguration> appConfigurationProvider) {
    return new SoundSheetFragment_MembersInjector(appConfigurationProvider);
  }

  @Override
  public void injectMembers(SoundSheetFragment instance) {
    // Fetches a value on every call and replaces any earlier one; a null is stored unchecked.
    injectAppConfiguration(instance, appConfigurationProvider.get());
  }

  public static void injectAppConfiguration(SoundSheetFragment instance,
      AppConfiguration appConfiguration) {
    instance.appConfiguration = appConfiguration;
  }
}
