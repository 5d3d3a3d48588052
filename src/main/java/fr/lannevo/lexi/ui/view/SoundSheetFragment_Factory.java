/*
 * Builds a SoundSheetFragment for Dagger by calling the no-argument constructor, then setting
 * appConfiguration through SoundSheetFragment_MembersInjector from the one provider held here.
 */
package fr.lannevo.lexi.ui.view;

import dagger.internal.Factory;

import fr.lannevo.lexi.utils.AppConfiguration;

import javax.inject.Provider;

public final class SoundSheetFragment_Factory implements Factory<SoundSheetFragment> {
  private final Provider<AppConfiguration> appConfigurationProvider;

  public SoundSheetFragment_Factory(Provider<AppConfiguration> appConfigurationProvider) {
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public SoundSheetFragment get() {
    // Each call yields a new fragment and asks the provider again; whether fragments share one
    // configuration depends on that provider's binding.
    SoundSheetFragment instance = newInstance();
    SoundSheetFragment_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
    return instance;
  }

  public static SoundSheetFragment_Factory create(
      Provider<AppConfiguration> appConfigurationProvider) {
    return new SoundSheetFragment_Factory(appConfigurationProvider);
  }

  public static SoundSheetFragment newInstance() {
    return new SoundSheetFragment();
  }
}
