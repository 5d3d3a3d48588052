/*
 * Builds MainActivityViewModel instances for the ViewModel factory map from one PreferencesUtils
 * Provider, which is resolved on each create call.
 */
package fr.lannevo.lexi.ui.view;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import fr.lannevo.utils.PreferencesUtils;

import javax.inject.Inject;
import javax.inject.Provider;

public final class MainActivityViewModel_AssistedFactory implements ViewModelAssistedFactory<MainActivityViewModel> {
  private final Provider<PreferencesUtils> preferences;

  @Inject
  MainActivityViewModel_AssistedFactory(Provider<PreferencesUtils> preferences) {
    this.preferences = preferences;
  }

  @Override
  public MainActivityViewModel create(SavedStateHandle savedStateHandle) {
    // The SavedStateHandle is ignored; only the preferences object reaches the constructor.
    return new MainActivityViewModel(preferences.get());
  }
}
