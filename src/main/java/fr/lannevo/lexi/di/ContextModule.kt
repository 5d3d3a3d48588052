/*
 * Dagger module supplying an AppConfiguration built from the application context; @Reusable lets
 * Dagger cache and share an instance without binding it to a scope.
 */
package fr.lannevo.lexi.di

import android.content.Context

import dagger.Module
import dagger.Provides
import dagger.Reusable
import dagger.hilt.android.qualifiers.ApplicationContext

import fr.lannevo.lexi.utils.AppConfiguration

@Module
class ContextModule {

    @Reusable
    @Provides
    fun appConfiguration(@ApplicationContext context: Context): AppConfiguration
            = AppConfiguration(context)

}
