/*
 * Puts SettingsViewModel_AssistedFactory into a Dagger map of ViewModel factories, keyed by the
 * view model's fully qualified class name string.
 */
package fr.lannevo.lexi.ui.settings;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface SettingsViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("fr.lannevo.lexi.ui.settings.SettingsViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(SettingsViewModel_AssistedFactory factory);
}
