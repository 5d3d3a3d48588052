/*
 * Provides platform objects built from the application context: the default preferences file, a
 * helper that wraps it, and the audio service.
 */
package fr.lannevo.lexi.di

import android.content.Context
import android.content.SharedPreferences
import android.media.AudioManager
import dagger.Module
import dagger.Provides
import dagger.Reusable
import dagger.hilt.android.qualifiers.ApplicationContext
import fr.lannevo.utils.PreferencesUtils
import javax.inject.Singleton

@Module
class SystemModule {

    /**
     * The app's default preferences file, the one PreferenceManager would open.
     */
    @Provides
    fun sharedPreferences(@ApplicationContext context: Context): SharedPreferences
            = context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)

    /**
     * Reusable lets the component keep and share a helper instance without pinning it to singleton
     * scope.
     */
    @Reusable
    @Provides
    fun preferencesUtils(sharedPreferences: SharedPreferences): PreferencesUtils
            = PreferencesUtils(sharedPreferences)

    /**
     * Singleton scope means the audio service is looked up once per component, and that one
     * manager is injected everywhere.
     */
    @Singleton
    @Provides
    fun audioManager(@ApplicationContext context: Context): AudioManager
            = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
}
