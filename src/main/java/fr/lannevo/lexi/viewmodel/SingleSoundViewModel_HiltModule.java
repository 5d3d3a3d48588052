/*
 * Adds SingleSoundViewModel_AssistedFactory to the multibound map of view-model factories, keyed
 * by the fully qualified class name of SingleSoundViewModel.
 */
package fr.lannevo.lexi.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface SingleSoundViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("fr.lannevo.lexi.viewmodel.SingleSoundViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(SingleSoundViewModel_AssistedFactory factory);
}
