/*
 * Supplies LocalSoundDao by asking PersistenceModule for one built from a SoundboxDatabase. get
 * fetches the database from databaseProvider each time and hands it to the static soundDao method.
 * Nothing is cached here, so every get reaches both the provider and the module.
 */
package fr.lannevo.lexi.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lannevo.lexi.persistence.LocalSoundDao;
import fr.lannevo.lexi.persistence.SoundboxDatabase;

import javax.inject.Provider;

public final class PersistenceModule_SoundDaoFactory implements Factory<LocalSoundDao> {
  private final PersistenceModule module;

  private final Provider<SoundboxDatabase> databaseProvider;

  public PersistenceModule_SoundDaoFactory(PersistenceModule module,
      Provider<SoundboxDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LocalSoundDao get() {
    return soundDao(module, databaseProvider.get());
  }

  public static PersistenceModule_SoundDaoFactory create(PersistenceModule module,
      Provider<SoundboxDatabase> databaseProvider) {
    return new PersistenceModule_SoundDaoFactory(module, databaseProvider);
  }

  public static LocalSoundDao soundDao(PersistenceModule instance, SoundboxDatabase database) {
    // If the module returns null, this throws a NullPointerException with the message below
    // instead of passing the null on.
    return Preconditions.checkNotNull(instance.soundDao(database),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
