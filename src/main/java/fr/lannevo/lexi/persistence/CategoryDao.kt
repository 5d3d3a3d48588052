package fr.lannevo.lexi.persistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import fr.lannevo.lexi.model.Category
import fr.lannevo.lexi.model.CategorySoundCrossRef
import fr.lannevo.lexi.model.CategoryWithSounds
import fr.lannevo.lexi.model.Sound

@Dao
abstract class CategoryDao {

    @Insert
    abstract suspend fun insertCategory(category: Category): Long

    @Insert
    abstract suspend fun affectSoundsToCategory(categorySoundsRefs: List<CategorySoundCrossRef>)

    /**
     * The category row goes in first, and a new category takes its generated id; then one
     * cross-ref per sound keyed by the sound's res, all in one transaction. An empty list inserts
     * only the category.
     */
    @Transaction
    open suspend fun addCategoryWithSounds(category: Category, sounds: List<Sound>) {
        category.categoryId = insertCategory(category)
        affectSoundsToCategory(sounds.map { CategorySoundCrossRef(category.categoryId, it.res) })
    }

    @Transaction
    @Query("SELECT * FROM category")
    abstract suspend fun getCategoriesWithSounds(): List<CategoryWithSounds>

    /**
     * Loads every category with its sounds and matches on categoryId. An unknown category gives an
     * empty list, not null.
     */
    suspend fun getSoundsForCategory(category: Category): List<Sound> =
        getCategoriesWithSounds().firstOrNull { it.category.categoryId == category.categoryId }?.sounds ?: emptyList()

}
