/*
 * Room DAO for widget_table rows, keyed by app widget id: a row is inserted, updated, read back,
 * resized by column count or deleted.
 */
package fr.lannevo.lexi.persistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface AppWidgetDao {
    @Insert
    fun insert(widgetInfo: LexiAppWidgetInfo)

    @Update
    fun update(widgetInfo: LexiAppWidgetInfo)

    @Query("SELECT * FROM widget_table WHERE widget_table.id=:widgetId")
    suspend fun getWidgetInfo(widgetId: Int): LexiAppWidgetInfo

    /**
     * Only the column count changes; the stored sound stays as it was.
     */
    @Query("UPDATE widget_table SET columns=:nbCells WHERE widget_table.id=:widgetId")
    suspend fun updateWidgetWidth(widgetId: Int, nbCells: Int)

    @Query("DELETE FROM widget_table WHERE widget_table.id=:widgetId")
    suspend fun delete(widgetId: Int)
}
