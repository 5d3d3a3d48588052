/*
 * Home-screen widget provider that ties each widget id to a stored sound, draws the widget with
 * RemoteViews and plays the sound when the widget is tapped. The onUpdate and options-changed
 * callbacks read the sound and the cell count from WidgetRepository inside coroutines, then
 * rebuild the views. The click broadcast returns to onReceive with the widget id. Its action is
 * ACTION_PLAY_SOUND when a sound is bound and the configure action when none is. When a tapped
 * widget's sound is missing or not playable, its record is deleted and the configuration activity
 * opens instead.
 */
package fr.lannevo.lexi.utils

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import dagger.hilt.android.AndroidEntryPoint
import fr.lannevo.lexi.R
import fr.lannevo.lexi.media.SoundPlayer
import fr.lannevo.lexi.model.Sound
import fr.lannevo.lexi.repo.WidgetRepository
import fr.lannevo.lexi.ui.view.WidgetConfigurationActivity
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * This is the custom broadcast action put on the click intent of widgets that have a sound, and
 * onReceive matches it to start playback.
 */
const val ACTION_PLAY_SOUND = "fr.lannevo.WIDGET_PLAY_SOUND"

/**
 * Implementation of App Widget functionality.
 */
@AndroidEntryPoint
class FavSoundWidgetProvider : Hilt_FavSoundWidgetProvider() {

    companion object {

        /**
         * Reads the sound and the saved cell count for the id, then redraws. A null sound gives
         * the empty layout, whose tap opens configuration.
         */
        suspend fun updateWidget(
            repo: WidgetRepository,
            context: Context,
            appWidgetManager: AppWidgetManager,
            widgetId: Int
        ) {
            Timber.e("Updating widget $widgetId")
            val sound = repo.getSoundForWidgetId(widgetId)
            val nbCells = repo.getNbCellsForWidgetId(widgetId)
            updateWidgetsWithSound(sound, context, appWidgetManager, widgetId, nbCells)
        }

        suspend fun updateWidgetWidth(widgetRepo: WidgetRepository, widgetId: Int, nbCells: Int) {
            widgetRepo.updateWidgetWidth(widgetId, nbCells)
        }


        private fun updateWidgetsWithSound(
            sound: Sound?, context: Context,
            appWidgetManager: AppWidgetManager, appWidgetId: Int, nbCells: Int
        ) {
            Timber.d("Updating widget with Id $appWidgetId with sound ${sound?.name}")
            val views = RemoteViews(context.packageName, R.layout.widget_large)
            val intent = Intent(context, FavSoundWidgetProvider::class.java)
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            if (sound != null) {
                configureWidgetUi(views, nbCells, sound)
                intent.action = ACTION_PLAY_SOUND
            } else {
                configureEmptyWidget(views)
                intent.action = AppWidgetManager.ACTION_APPWIDGET_CONFIGURE
            }

            // The widget id is the PendingIntent request code, so each widget keeps its own
            // broadcast with its own id extra instead of sharing one PendingIntent.
            views.setOnClickPendingIntent(
                R.id.widget_root, PendingIntent.getBroadcast(
                    context, appWidgetId, intent, 0
                )
            )
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }

        private fun configureEmptyWidget(remoteViews: RemoteViews) {
            remoteViews.setTextViewText(R.id.text, "Aucun son pour ce widget")
        }

        /**
         * The label is made visible first, so only the 2-cell branch hides it. Three cells show
         * the name. Any other count shows the description, or the name when the description is
         * null or blank.
         */
        fun configureWidgetUi(remoteViews: RemoteViews, nbCells: Int, sound: Sound) {
            remoteViews.setViewVisibility(R.id.text, View.VISIBLE)
            when (nbCells) {
                2 -> {
                    remoteViews.setViewVisibility(R.id.text, View.GONE)
                }
                3 -> {
                    remoteViews.setTextViewText(R.id.text, sound.name)
                }
                else -> {
                    if (sound.description.isNullOrBlank()) {
                        remoteViews.setTextViewText(R.id.text, sound.name)
                    } else {
                        remoteViews.setTextViewText(R.id.text, sound.description)
                    }
                }
            }
        }
    }

    @Inject
    lateinit var widgetRepo: WidgetRepository

    private val soundPlayer: SoundPlayer = SoundPlayer()


    override fun onReceive(context: Context?, intent: Intent?) {
        Timber.d("ON WIDGET RECEIVED INTENT")
        val action = intent?.action
        // A null intent or missing extra yields INVALID_APPWIDGET_ID.
        val widgetId = intent?.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
            ?: AppWidgetManager.INVALID_APPWIDGET_ID
        Timber.d("widget id is : $widgetId")

        when (action) {
            AppWidgetManager.ACTION_APPWIDGET_CONFIGURE -> {
                launchConfigureActivity(context, widgetId)
            }
            ACTION_PLAY_SOUND -> {
                GlobalScope.launch(Dispatchers.Main) {
                    val sound = widgetRepo.getSoundForWidgetId(widgetId)
                    // A null sound also fails this check, which removes the stale widget record
                    // and sends the user to configuration.
                    if (sound?.isPlayable() == true) {
                        soundPlayer.play(sound)
                    } else {
                        widgetRepo.deleteWidgetInfo(widgetId)
                        launchConfigureActivity(context, widgetId)
                    }
                }
            }
        }
        // Other actions fall through to super.onReceive, which dispatches them to onUpdate and
        // onAppWidgetOptionsChanged.
        super.onReceive(context, intent)
    }


    private fun launchConfigureActivity(context: Context?, widgetId: Int) {
        Timber.d("Configure")
        context?.let {
            val i = Intent(it, WidgetConfigurationActivity::class.java)
            // NEW_TASK is needed because the activity is started from a receiver context, not from
            // an activity.
            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            i.action = AppWidgetManager.ACTION_APPWIDGET_CONFIGURE
            i.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
            it.startActivity(i)
        }
    }

    override fun onUpdate(
        context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray?
    ) {
        // A null id array updates nothing.
        appWidgetIds?.forEach {

            updateWidget(context, appWidgetManager, it)
        }
    }

    private fun updateWidget(context: Context, appWidgetManager: AppWidgetManager, widgetId: Int) {
        // Each widget is refreshed in its own coroutine on the default dispatcher, so onUpdate
        // returns before any views change.
        GlobalScope.launch {
            updateWidget(widgetRepo, context, appWidgetManager, widgetId)
        }
    }

    override fun onAppWidgetOptionsChanged(
        context: Context?, appWidgetManager: AppWidgetManager?, appWidgetId: Int, newOptions: Bundle
    ) {
        val width = widgetWidth(newOptions)

        val nbCells = getNbCellsForWidth(width)
        Timber.d("nb cells for widget : $nbCells, width : $width")

        // use coroutine for the database
        GlobalScope.launch {
            // The new cell count is saved before the sound is read, so later updateWidget calls
            // draw with it. A widget with no sound is not redrawn here.
            updateWidgetWidth(widgetRepo, appWidgetId, nbCells)
            widgetRepo.getSoundForWidgetId(appWidgetId)?.let {
                updateWidgetsWithSound(it, context!!, appWidgetManager!!, appWidgetId, nbCells)
            }
        }
    }

    /**
     * The minimum width is in dp, and a missing key reads as 0.
     */
    private fun widgetWidth(bundle: Bundle) = bundle.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)

    /**
     * Widths map to cells as follows: 110 gives (110+30)/70 = 2, 180 gives 3 and 250 gives 4.
     * Widths under 40 give 0, which configureWidgetUi handles like the wide case.
     */
    private fun getNbCellsForWidth(width: Int) = (width + 30) / 70

}
