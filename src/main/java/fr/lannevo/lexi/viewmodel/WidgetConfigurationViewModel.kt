/*
 * Stores which sound a home-screen widget plays, then redraws that widget. registerWidget writes a
 * LexiAppWidgetInfo (the widget id plus the sound's res) on the IO dispatcher. Once that insert
 * returns, it starts a child coroutine on Main, which hands the repository, context and widget
 * manager to FavSoundWidgetProvider.updateWidget. The other constructor arguments pass straight to
 * BaseSoundsViewModel.
 */
package fr.lannevo.lexi.viewmodel

import android.appwidget.AppWidgetManager
import android.content.Context
import android.media.AudioManager

import androidx.lifecycle.viewModelScope

import dagger.hilt.android.qualifiers.ApplicationContext

import fr.lannevo.lexi.model.Sound
import fr.lannevo.lexi.persistence.LexiAppWidgetInfo
import fr.lannevo.lexi.repo.SoundRepository
import fr.lannevo.lexi.repo.WidgetRepository
import fr.lannevo.lexi.utils.FavSoundWidgetProvider
import fr.lannevo.utils.PreferencesUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WidgetConfigurationViewModel(
    soundRepository: SoundRepository,
    private val widgetRepository: WidgetRepository,
    preferencesUtils: PreferencesUtils,
    audioManager: AudioManager,
    @ApplicationContext private val context: Context
) :
    BaseSoundsViewModel(soundRepository, preferencesUtils, audioManager) {

    fun registerWidget(appWidgetId: Int, sound: Sound) {
        // Persist the widget's sound off the main thread, then refresh the widget on the main thread
        viewModelScope.launch(Dispatchers.IO) {
            widgetRepository.insertWidgetInfo(
                LexiAppWidgetInfo(
                    id = appWidgetId,
                    sound = sound.res
                )
            )
            // This coroutine starts only after insertWidgetInfo returns. It is a child of the
            // viewModelScope job, so it is cancelled along with the ViewModel.
            launch(Dispatchers.Main) {
                val appWidgetManager = AppWidgetManager.getInstance(context)
                FavSoundWidgetProvider.updateWidget(
                    widgetRepository,
                    context,
                    appWidgetManager,
                    appWidgetId
                )
            }
        }
    }
}
