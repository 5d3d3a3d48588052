/*
 * Looks up and stores per-widget settings for app widgets, keyed by widget id, and pairs them with
 * the sound DAO to resolve a widget's sound. Each method is a suspend call passing straight
 * through to a DAO.
 */
package fr.lannevo.lexi.repo

import dagger.Reusable
import fr.lannevo.lexi.model.Sound
import fr.lannevo.lexi.persistence.AppWidgetDao
import fr.lannevo.lexi.persistence.LexiAppWidgetInfo
import fr.lannevo.lexi.persistence.LocalSoundDao
import javax.inject.Inject

@Reusable
class WidgetRepository @Inject constructor(private val soundDao: LocalSoundDao,
                                           private val widgetDao: AppWidgetDao) {

    /**
     * Two lookups: the widget row gives the sound key, then the sound DAO fetches the sound; null
     * when no row exists or its sound is null.
     */
    suspend fun getSoundForWidgetId(widgetId: Int): Sound? =
        widgetDao.getWidgetInfo(widgetId)?.sound?.let { soundDao.getSound(it) }

    suspend fun deleteWidgetInfo(widgetId: Int) = widgetDao.delete(widgetId)

    /**
     * Falls back to 4 cells when no row is stored for this widget id.
     */
    suspend fun getNbCellsForWidgetId(widgetId: Int) = widgetDao.getWidgetInfo(widgetId)?.columns ?: 4

    suspend fun updateWidgetWidth(widgetId: Int, nbCells: Int) = widgetDao.updateWidgetWidth(widgetId, nbCells)

    suspend fun insertWidgetInfo(info: LexiAppWidgetInfo) = widgetDao.insert(info)

}
