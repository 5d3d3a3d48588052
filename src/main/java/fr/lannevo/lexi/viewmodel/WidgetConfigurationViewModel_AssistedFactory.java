package fr.lannevo.lexi.viewmodel;

import android.content.Context;
import android.media.AudioManager;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import fr.lannevo.lexi.repo.SoundRepository;
import fr.lannevo.lexi.repo.WidgetRepository;
import fr.lannevo.utils.PreferencesUtils;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The Assisted Hilt Factory used to create the WidgetConfigurationViewModel
 * @property soundRepository the SoundRepository used in the ViewModel
 * @property widgetRepository the WidgetRepository used in the ViewModel
 * @property preferencesUtils the PreferencesUtils used in the ViewModel
 * @property audioManager the AudioManager used in the ViewModel
 * @property context the Context used in the ViewModel
 */
@SuppressWarnings("unchecked")
public final class WidgetConfigurationViewModel_AssistedFactory implements ViewModelAssistedFactory<WidgetConfigurationViewModel> {
  /**
   * Each dependency is held as a Provider and resolved only inside create. Building this factory
   * does not yet obtain the repositories, preferences, AudioManager or Context.
   */
  private final Provider<SoundRepository> soundRepository;

  private final Provider<WidgetRepository> widgetRepository;

  private final Provider<PreferencesUtils> preferencesUtils;

  private final Provider<AudioManager> audioManager;

  private final Provider<Context> context;

  @Inject
  WidgetConfigurationViewModel_AssistedFactory(Provider<SoundRepository> soundRepository,
      Provider<WidgetRepository> widgetRepository, Provider<PreferencesUtils> preferencesUtils,
      Provider<AudioManager> audioManager, Provider<Context> context) {
    this.soundRepository = soundRepository;
    this.widgetRepository = widgetRepository;
    this.preferencesUtils = preferencesUtils;
    this.audioManager = audioManager;
    this.context = context;
  }

  @Override
  public WidgetConfigurationViewModel create(SavedStateHandle arg0) {
    return new WidgetConfigurationViewModel(soundRepository.get(), widgetRepository.get(), preferencesUtils.get(), audioManager.get(), context.get());
  }
}
