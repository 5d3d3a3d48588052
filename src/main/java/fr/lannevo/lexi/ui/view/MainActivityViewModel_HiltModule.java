/*
 * Puts MainActivityViewModel_AssistedFactory into a Dagger map of ViewModel factories, keyed by
 * the view model's fully qualified class name string.
 */
package fr.lannevo.lexi.ui.view;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface MainActivityViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("fr.lannevo.lexi.ui.view.MainActivityViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(MainActivityViewModel_AssistedFactory factory);
}
