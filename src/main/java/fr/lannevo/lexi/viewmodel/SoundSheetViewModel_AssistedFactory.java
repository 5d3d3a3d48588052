package fr.lannevo.lexi.viewmodel;

import android.content.Context;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.google.firebase.analytics.FirebaseAnalytics;

import fr.lannevo.lexi.repo.SoundRepository;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The Assisted Hilt Factory used to create the SoundSheetViewModel
 * @property soundRepository the SoundRepository used in the ViewModel
 * @property firebaseAnalytics the FirebaseAnalytics used in the ViewModel
 * @property context the Context used in the ViewModel
 */
@SuppressWarnings("unchecked")
public final class SoundSheetViewModel_AssistedFactory implements ViewModelAssistedFactory<SoundSheetViewModel> {
  /**
   * Dependencies are kept as Providers, and get() is called on each one only inside create.
   * Whether a ViewModel shares these instances therefore depends on each binding's scope.
   */
  private final Provider<SoundRepository> soundRepository;

  private final Provider<FirebaseAnalytics> firebaseAnalytics;

  private final Provider<Context> context;

  @Inject
  SoundSheetViewModel_AssistedFactory(Provider<SoundRepository> soundRepository,
      Provider<FirebaseAnalytics> firebaseAnalytics, Provider<Context> context) {
    this.soundRepository = soundRepository;
    this.firebaseAnalytics = firebaseAnalytics;
    this.context = context;
  }

  @Override
  public SoundSheetViewModel create(SavedStateHandle arg0) {
    return new SoundSheetViewModel(soundRepository.get(), firebaseAnalytics.get(), context.get());
  }
}
