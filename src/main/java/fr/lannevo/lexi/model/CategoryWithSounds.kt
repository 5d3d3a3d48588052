/*
 * Room query result that pairs one category with every sound linked to it through
 * CategorySoundCrossRef rows.
 */
package fr.lannevo.lexi.model

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

data class CategoryWithSounds(
    @Embedded val category: Category,
    @Relation(
        parentColumn = "categoryId",
        entityColumn = "res",
        associateBy = Junction(CategorySoundCrossRef::class))
    val sounds: List<Sound>
)
