/*
 * Builds SettingsViewModel instances for the ViewModel factory map. It stores four Providers at
 * construction and does not resolve any of them until create is called. Each create call then
 * pulls one object from every Provider and passes them to the SettingsViewModel constructor.
 */
package fr.lannevo.lexi.ui.settings;

import android.content.Context;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import fr.lannevo.external_apps.repo.AppRepository;
import fr.lannevo.lexi.repo.SoundRepository;
import fr.lannevo.utils.PreferencesUtils;

import javax.inject.Inject;
import javax.inject.Provider;

public final class SettingsViewModel_AssistedFactory implements ViewModelAssistedFactory<SettingsViewModel> {
  private final Provider<PreferencesUtils> preferences;

  private final Provider<SoundRepository> repo;

  private final Provider<AppRepository> appRepo;

  private final Provider<Context> context;

  @Inject
  SettingsViewModel_AssistedFactory(Provider<PreferencesUtils> preferences,
      Provider<SoundRepository> repo, Provider<AppRepository> appRepo,
      Provider<Context> context) {
    this.preferences = preferences;
    this.repo = repo;
    this.appRepo = appRepo;
    this.context = context;
  }

  @Override
  public SettingsViewModel create(SavedStateHandle savedStateHandle) {
    // Each new view model gets whatever each Provider yields at this moment, passed as
    // preferences, sound repository, app repository, then context. The SavedStateHandle argument
    // is ignored.
    return new SettingsViewModel(preferences.get(), repo.get(), appRepo.get(), context.get());
  }
}
