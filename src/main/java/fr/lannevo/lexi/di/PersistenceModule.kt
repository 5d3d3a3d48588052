/*
 * Dagger module exposing SoundboxDatabase and its three DAOs. The database is a singleton. The DAO
 * providers have no scope, so each injection asks that one shared database again.
 */
package fr.lannevo.lexi.di

import android.content.Context

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import fr.lannevo.lexi.persistence.AppWidgetDao
import fr.lannevo.lexi.persistence.CategoryDao
import fr.lannevo.lexi.persistence.LocalSoundDao
import fr.lannevo.lexi.persistence.SoundboxDatabase

import javax.inject.Singleton

@Module
class PersistenceModule {

    // Database is a single instance in all of the Application
    @Provides
    @Singleton
    fun database(@ApplicationContext context: Context): SoundboxDatabase
            = SoundboxDatabase.getInstance(context)

    /**
     * Each injection of LocalSoundDao calls database.dao() on the shared singleton database.
     */
    @Provides
    fun soundDao(database: SoundboxDatabase): LocalSoundDao
            = database.dao()

    @Provides
    fun widgetDao(database: SoundboxDatabase): AppWidgetDao
            = database.widgetDao()

    @Provides
    fun categoryDao(database: SoundboxDatabase): CategoryDao
            = database.categoryDao()
}
