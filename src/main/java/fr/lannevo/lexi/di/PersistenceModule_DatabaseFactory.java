/*
 * Supplies SoundboxDatabase by asking PersistenceModule to open one from a Context. get pulls a
 * Context from contextProvider and calls the static database method. This class keeps no instance,
 * so each get call reaches the module again.
 */
package fr.lannevo.lexi.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lannevo.lexi.persistence.SoundboxDatabase;

import javax.inject.Provider;

public final class PersistenceModule_DatabaseFactory implements Factory<SoundboxDatabase> {
  private final PersistenceModule module;

  private final Provider<Context> contextProvider;

  public PersistenceModule_DatabaseFactory(PersistenceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SoundboxDatabase get() {
    return database(module, contextProvider.get());
  }

  public static PersistenceModule_DatabaseFactory create(PersistenceModule module,
      Provider<Context> contextProvider) {
    return new PersistenceModule_DatabaseFactory(module, contextProvider);
  }

  public static SoundboxDatabase database(PersistenceModule instance, Context context) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.database(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
