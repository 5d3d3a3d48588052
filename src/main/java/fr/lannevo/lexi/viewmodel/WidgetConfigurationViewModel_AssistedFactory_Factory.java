/*
 * Supplies WidgetConfigurationViewModel_AssistedFactory instances to Dagger. It keeps five
 * providers, for the sound and widget repositories, the preference helper, AudioManager and
 * Context, and each get() wraps them in a new assisted factory. That factory's create resolves all
 * five and passes them, in this same order, to the WidgetConfigurationViewModel constructor. Any
 * change to the set or order of providers must be made in create, newInstance and that constructor
 * together.
 */
package fr.lannevo.lexi.viewmodel;

import android.content.Context;
import android.media.AudioManager;

import dagger.internal.Factory;

import fr.lannevo.lexi.repo.SoundRepository;
import fr.lannevo.lexi.repo.WidgetRepository;
import fr.lannevo.utils.PreferencesUtils;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WidgetConfigurationViewModel_AssistedFactory_Factory implements Factory<WidgetConfigurationViewModel_AssistedFactory> {
  private final Provider<SoundRepository> soundRepositoryProvider;

  private final Provider<WidgetRepository> widgetRepositoryProvider;

  private final Provider<PreferencesUtils> preferencesUtilsProvider;

  private final Provider<AudioManager> audioManagerProvider;

  private final Provider<Context> contextProvider;

  public WidgetConfigurationViewModel_AssistedFactory_Factory(
      Provider<SoundRepository> soundRepositoryProvider,
      Provider<WidgetRepository> widgetRepositoryProvider,
      Provider<PreferencesUtils> preferencesUtilsProvider,
      Provider<AudioManager> audioManagerProvider, Provider<Context> contextProvider) {
    this.soundRepositoryProvider = soundRepositoryProvider;
    this.widgetRepositoryProvider = widgetRepositoryProvider;
    this.preferencesUtilsProvider = preferencesUtilsProvider;
    this.audioManagerProvider = audioManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public WidgetConfigurationViewModel_AssistedFactory get() {
    // No provider is resolved here; values are fetched only when the returned factory's create is
    // called, once per ViewModel built.
    return newInstance(soundRepositoryProvider, widgetRepositoryProvider, preferencesUtilsProvider, audioManagerProvider, contextProvider);
  }

  // Static builder that only stores the five providers. A null argument is not checked here and
  // would first fail when the assisted factory's create calls get on it.
  public static WidgetConfigurationViewModel_AssistedFactory_Factory create(
      Provider<SoundRepository> soundRepositoryProvider,
      Provider<WidgetRepository> widgetRepositoryProvider,
      Provider<PreferencesUtils> preferencesUtilsProvider,
      Provider<AudioManager> audioManagerProvider, Provider<Context> contextProvider) {
    return new WidgetConfigurationViewModel_AssistedFactory_Factory(soundRepositoryProvider, widgetRepositoryProvider, preferencesUtilsProvider, audioManagerProvider, contextProvider);
  }

  // Builds the assisted factory directly from the providers, the same path get uses.
  public static WidgetConfigurationViewModel_AssistedFactory newInstance(
      Provider<SoundRepository> soundRepository, Provider<WidgetRepository> widgetRepository,
      Provider<PreferencesUtils> preferencesUtils, Provider<AudioManager> audioManager,
      Provider<Context> context) {
    return new WidgetConfigurationViewModel_AssistedFactory(soundRepository, widgetRepository, preferencesUtils, audioManager, context);
  }
}
