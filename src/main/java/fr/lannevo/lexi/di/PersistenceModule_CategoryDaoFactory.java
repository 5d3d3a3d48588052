/*
 * Supplies CategoryDao by asking PersistenceModule to derive one from a SoundboxDatabase. get
 * fetches the database from databaseProvider on every call and passes it to the static categoryDao
 * method. How often a new database is made therefore depends on that provider, not on this class.
 */
package fr.lannevo.lexi.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lannevo.lexi.persistence.CategoryDao;
import fr.lannevo.lexi.persistence.SoundboxDatabase;

import javax.inject.Provider;

public final class PersistenceModule_CategoryDaoFactory implements Factory<CategoryDao> {
  private final PersistenceModule module;

  private final Provider<SoundboxDatabase> databaseProvider;

  public PersistenceModule_CategoryDaoFactory(PersistenceModule module,
      Provider<SoundboxDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CategoryDao get() {
    return categoryDao(module, databaseProvider.get());
  }

  public static PersistenceModule_CategoryDaoFactory create(PersistenceModule module,
      Provider<SoundboxDatabase> databaseProvider) {
    return new PersistenceModule_CategoryDaoFactory(module, databaseProvider);
  }

  public static CategoryDao categoryDao(PersistenceModule instance, SoundboxDatabase database) {
    // A null DAO from the module is rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.categoryDao(database),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
