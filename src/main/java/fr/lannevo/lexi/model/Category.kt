/*
 * Room category table; inserting with categoryId 0 makes Room assign the id.
 */
package fr.lannevo.lexi.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "category")
data class Category(
    @PrimaryKey(autoGenerate = true) var categoryId: Long = 0,
    var name: String = ""
)
