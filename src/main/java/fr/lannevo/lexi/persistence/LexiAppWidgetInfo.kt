/*
 * Room row for one app widget, holding its id, its sound and its width in cells (default 4).
 */
package fr.lannevo.lexi.persistence

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "widget_table")
class LexiAppWidgetInfo(
    @PrimaryKey @ColumnInfo(name = "id") var id: Int = -1,
    @ColumnInfo(name = "sound") var sound: String,
    @ColumnInfo(name = "columns") var columns: Int = 4
): Serializable
