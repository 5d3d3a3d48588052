/*
 * Registers WidgetConfigurationViewModel_AssistedFactory in Dagger's ViewModelAssistedFactory map
 * under WidgetConfigurationViewModel's full class name. @Binds reuses the injected factory rather
 * than wrapping it.
 */
package fr.lannevo.lexi.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface WidgetConfigurationViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("fr.lannevo.lexi.viewmodel.WidgetConfigurationViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(WidgetConfigurationViewModel_AssistedFactory factory);
}
