/*
 * Room join table that links categories to sounds many-to-many, keyed by the pair, so each link is
 * stored only once.
 */
package fr.lannevo.lexi.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * Deleting a category or a sound cascades to its links, and both columns are indexed for lookups
 * from either side.
 */
@Entity(primaryKeys = ["categoryId", "res"],
    foreignKeys = [
        ForeignKey(
            entity = Category::class,
            parentColumns = ["categoryId"],
            childColumns = ["categoryId"],
            onDelete = ForeignKey.CASCADE),
        ForeignKey(
            entity = Sound::class,
            parentColumns = ["res"],
            childColumns = ["res"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index(value = ["categoryId"]), Index(value = ["res"])])
data class CategorySoundCrossRef(
    val categoryId: Long,
    val res: String
)
