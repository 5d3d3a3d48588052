/*
 * Adds SearchViewModel_AssistedFactory to the multibound map of view-model factories, keyed by the
 * fully qualified class name of SearchViewModel.
 */
package fr.lannevo.lexi.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface SearchViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("fr.lannevo.lexi.viewmodel.SearchViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(SearchViewModel_AssistedFactory factory);
}
