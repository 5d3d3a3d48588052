/*
 * Room queries over sound_table: reads of all, some, favourite or most-played sounds, a LiveData
 * view, batch save and delete, and in-place updates. Functions that neither suspend nor return
 * LiveData block the caller, and the builder does not allow main-thread queries, so they must run
 * on a background thread.
 */
package fr.lannevo.lexi.persistence

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import fr.lannevo.lexi.model.Sound

/**
 * Dao to access the sounds stored in database.
 */
@Dao
interface LocalSoundDao {

    @Query("SELECT * FROM sound_table")
    suspend fun getSounds(): List<Sound>

    /**
     * Room re-runs this query and emits a new list each time sound_table changes.
     */
    @Query("SELECT * FROM sound_table")
    fun getLiveSounds(): LiveData<List<Sound>>

    @Query("SELECT * FROM sound_table WHERE id IN (:mIds)")
    fun getSounds(mIds: List<String>): List<Sound>

    @Query("SELECT * FROM sound_table WHERE id = :mId")
    suspend fun getSound(mId: String): Sound

    @Query("SELECT * FROM sound_table WHERE is_fav = 1")
    fun getFavSounds(): List<Sound>

    /**
     * For example, number 3 returns the three rows with the highest play_count, or fewer if the
     * table holds fewer.
     */
    @Query("SELECT * FROM sound_table ORDER BY play_count DESC LIMIT :number")
    fun getMostPlayedSounds(number: Int): List<Sound>

    // Sounds already stored are skipped and reported as -1
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun save(sounds: List<Sound>): List<Long>

    @Insert
    fun insert(sound: Sound)

    @Query("DELETE FROM sound_table WHERE sound_table.id IN (:soundsWithIds)")
    fun remove(soundsWithIds: List<String>)

    /**
     * Adds count to play_count but overwrites is_fav; 3 plays with count 1 become 4, while count 0
     * only sets the flag.
     */
    @Transaction
    @Query("UPDATE sound_table SET play_count = play_count + :count, is_fav = :isFav WHERE id = :soundId")
    suspend fun updateSound(soundId: String, count: Int, isFav: Boolean)

    @Transaction
    @Query("UPDATE sound_table SET filePath = :filePath WHERE id = :soundId")
    suspend fun updateFilePath(soundId: String, filePath: String)
}
