/*
 * Supplies AppWidgetDao by asking PersistenceModule for one built from a SoundboxDatabase. get
 * takes the database from databaseProvider on each call and passes it to the static widgetDao
 * method. Callers can also use that method directly with a module and database of their own.
 */
package fr.lannevo.lexi.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lannevo.lexi.persistence.AppWidgetDao;
import fr.lannevo.lexi.persistence.SoundboxDatabase;

import javax.inject.Provider;

public final class PersistenceModule_WidgetDaoFactory implements Factory<AppWidgetDao> {
  private final PersistenceModule module;

  private final Provider<SoundboxDatabase> databaseProvider;

  public PersistenceModule_WidgetDaoFactory(PersistenceModule module,
      Provider<SoundboxDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AppWidgetDao get() {
    return widgetDao(module, databaseProvider.get());
  }

  public static PersistenceModule_WidgetDaoFactory create(PersistenceModule module,
      Provider<SoundboxDatabase> databaseProvider) {
    return new PersistenceModule_WidgetDaoFactory(module, databaseProvider);
  }

  public static AppWidgetDao widgetDao(PersistenceModule instance, SoundboxDatabase database) {
    // A null DAO from the module triggers a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.widgetDao(database),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
