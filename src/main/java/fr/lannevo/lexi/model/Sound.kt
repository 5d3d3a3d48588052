/*
 * Room entity for one sound, keyed by res and also Serializable; equality and hashing use res
 * only, so copies that differ in other fields compare equal.
 */
package fr.lannevo.lexi.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.File
import java.io.Serializable

@Entity
data class Sound(
    var name: String = "",
    @PrimaryKey var res: String = "",
    var lock: Int = 0,
    var count: Int = 0,
    @Deprecated("Plus utilisé")
    var isLocked: Boolean = false,
    var _isFav: Boolean = false,
    var localCount: Int = 0,
    var cachedFilePath: String? = null,

    /* JSON attributes */
    var context: String? = null,
    var playlistPosition: Int? = null,
    var description: String? = null,
    var speaker: String? = null,
    var credit: String? = null,
    var frequence: Int = 1,
    var externalLink: String? = null
) : Serializable {
    var isFavorite: Boolean
        get() = _isFav
        set(value) {
            _isFav = value
        }

    val hasCredit: Boolean
        get() = !credit.isNullOrBlank()

    fun getFullCachePath(): String {
        return "file://${cachedFilePath ?: ""}"
    }

    /**
     * True only when the cached file is present on disk at the time of the call.
     */
    fun isPlayable(): Boolean = File(cachedFilePath ?: "").exists()

    fun getSpeakers(): List<String>
    {
        speaker?.let {
            // Splits a comma-separated speaker list and drops empty entries, so "A,,B," gives [A,
            // B] and a null speaker gives an empty list; spaces are not trimmed.
            return it.split(",").filter { it.isNotEmpty() }
        }?:return listOf()
    }

    override fun equals(other: Any?): Boolean
    {
        other ?: return false
        // check if same class
        if (other.javaClass != javaClass) {
            return false
        }

        if (other is Sound) {
            return other.res == this.res
        }

        return false
    }

    override fun hashCode(): Int {
        // Must stay consistent with equals, which compares res alone.
        return res.hashCode()
    }

    companion object
}
