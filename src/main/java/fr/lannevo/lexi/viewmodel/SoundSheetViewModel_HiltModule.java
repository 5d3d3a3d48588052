/*
 * Registers SoundSheetViewModel_AssistedFactory in Dagger's map of ViewModelAssistedFactory under
 * SoundSheetViewModel's full class name, so a lookup by that string finds it.
 */
package fr.lannevo.lexi.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface SoundSheetViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("fr.lannevo.lexi.viewmodel.SoundSheetViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(SoundSheetViewModel_AssistedFactory factory);
}
