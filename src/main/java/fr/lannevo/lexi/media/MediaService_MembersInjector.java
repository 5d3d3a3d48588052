/*
 * Sets MediaService's soundRepository field for Dagger. The injector keeps a provider, and each
 * injectMembers call asks it for a SoundRepository, then assigns it through the static helper.
 */
package fr.lannevo.lexi.media;

import dagger.MembersInjector;

import fr.lannevo.lexi.repo.SoundRepository;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MediaService_MembersInjector implements MembersInjector<MediaService> {
  private final Provider<SoundRepository> soundRepositoryProvider;

  public MediaService_MembersInjector(Provider<SoundRepository> soundRepositoryProvider) {
    this.soundRepositoryProvider = soundRepositoryProvider;
  }

  public static MembersInjector<MediaService> create(
      Provider<SoundRepository> soundRepositoryProvider) {
    return new MediaService_MembersInjector(soundRepositoryProvider);
  }

  @Override
  public void injectMembers(MediaService instance) {
    // get() is called once per injection, so whether services share one repository depends on the
    // provider's scope.
    injectSoundRepository(instance, soundRepositoryProvider.get());
  }

  public static void injectSoundRepository(MediaService instance,
      SoundRepository soundRepository) {
    instance.soundRepository = soundRepository;
  }
}
