/*
 * Keeps a local database of sounds in step with a remote sound service and caches each sound's
 * audio in a temp file. load() merges the remote list into the database, checkCache() then
 * downloads audio for every stored row while counting down in loadingSounds, and clearCache()
 * deletes those files. Other methods read from or write to the two DAOs for categories, play
 * counts, favourites and a weighted random pick.
 */
package fr.lannevo.lexi.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import dagger.Reusable
import fr.lannevo.lexi.api.SoundboxService
import fr.lannevo.lexi.model.Category
import fr.lannevo.lexi.model.Sound
import fr.lannevo.lexi.model.from
import fr.lannevo.lexi.model.updateFrom
import fr.lannevo.lexi.persistence.CategoryDao
import fr.lannevo.lexi.persistence.LocalSoundDao
import fr.lannevo.utils.toFile
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

@Reusable
class SoundRepository @Inject constructor(
    private val dao: LocalSoundDao,
    private val categoryDao: CategoryDao,
    private val soundboxService: SoundboxService
) {

    /**
     * Download progress: checkCache posts the total and then one less after each sound, so three
     * sounds give 3, 2, 1, 0.
     */
    val loadingSounds = MutableLiveData<Int>(0)

    suspend fun getNewVersion() = try {
        // A missing "version" key, or any failure other than cancellation, yields 0L.
        soundboxService.getDbVersionsAsync("fr.lannevo.gregory").await()["version"] ?: 0L
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the caller's coroutine still cancels, rather than being
        // logged and swallowed.
        throw e
    } catch (e: Exception) {
        Timber.e(e)
        0L
    }

    suspend fun getCategories(): List<Category> {
        return categoryDao.getCategoriesWithSounds().map { it.category }
    }

    suspend fun getMostPlayedSounds(): List<Sound> {
        // Capped at 20 sounds.
        return dao.getMostPlayedSounds(20)
    }

    suspend fun getFavoritesSounds(): List<Sound> {
        return dao.getFavSounds()
    }

    suspend fun updateCategoryWithSounds(category: Category, sounds: List<Sound>) {
        categoryDao.addCategoryWithSounds(category, sounds)
    }

    fun getSounds(): LiveData<List<Sound>> = dao.getLiveSounds()

    internal suspend fun getRemoteSounds() =
        soundboxService.getSoundsAsync("fr.lannevo.gregory").await()

    /**
     * Merges the remote list into the database, keyed by res. Local rows that match a remote one
     * are updated in place, remote-only sounds are added, and local-only sounds lose their cached
     * file and then their row. Any failure is logged and the load stops without rethrowing; a
     * cancellation is rethrown.
     */
    suspend fun load() {
        withContext(Dispatchers.IO) {
            try {
                val remoteSounds = getRemoteSounds()
                val localSounds = dao.getSounds()

                val remoteResources = remoteSounds.map { it.res }
                val localResources = localSounds.map { it.res }

                val unionSounds = remoteResources.union(localResources)
                val subtractRemote = remoteResources.subtract(localResources)
                val subtractLocal = localResources.subtract(remoteResources)

                val following = localSounds.filter { it.res in unionSounds }
                // Each local row with a remote entry of the same res is updated in place from it;
                // rows with no match keep their values.
                following.forEach { f ->
                    remoteSounds.find { it.res == f.res }?.let { f.updateFrom(it) }
                }

                // Starts from a copy of the local rows and appends a new Sound for each
                // remote-only res. Example: local {a,b} and remote {b,c} saves [a,b updated,c],
                // then deletes a's file and removes a.
                val newSounds = remoteSounds
                    .filter { it.res in subtractRemote }
                    .fold(ArrayList(following)) { acc, sound ->
                        acc.apply { add(Sound.from(sound)) }
                    }
                dao.save(newSounds)

                localSounds.filter { it.res in subtractLocal }
                    .forEach { deleteCache(it) }

                dao.remove(subtractLocal.toList())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    suspend fun checkCache() {
        val sounds = dao.getSounds().sortedBy { it.name }

        // postValue is used because this method can run off the main thread.
        loadingSounds.postValue(sounds.size)
        var count = sounds.size
        sounds.forEach { sound ->
            checkCache(sound)
            // Pre-decrement makes the last post 0; sounds whose download fails still count down,
            // since the result is ignored.
            loadingSounds.postValue(--count)
        }
    }

    internal suspend fun checkCache(sound: Sound): Boolean {
        // A download is skipped only when a path is set and that file still exists; a stale path
        // triggers a new download.
        if (sound.cachedFilePath?.let { File(it) }?.exists() == true) {
            Timber.i("Sound already downloaded")
            return true
        }

        Timber.i("Downloading sound ${sound.res}")
        return try {
            val body = soundboxService.getSoundResAsync("gregory", sound.res).await()
            // createTempFile needs a prefix of at least three characters, so a res like "a"
            // becomes "a__".
            val file = File.createTempFile(sound.res.padEnd(3, '_'), ".mp3")
            body.byteStream().toFile(file)

            // Both the in-memory object and the database row get the new path.
            sound.cachedFilePath = file.absolutePath
            dao.updateFilePath(sound.res, file.absolutePath)
            true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e)
            false
        }
    }

    suspend fun updateSound(sound: Sound) {
        // Only the play count and favourite flag are written, keyed by res.
        dao.updateSound(sound.res, sound.localCount, sound._isFav)
    }

    private fun deleteCache(sound: Sound) {
        sound.cachedFilePath?.let {
            with(File(it)) {
                if (exists()) delete()
            }
        }
    }

    // Each playable sound is added once per unit of frequence, so the draw is weighted
    suspend fun pickRandomWeighted(): Sound? {
        // Each sound is added frequence times; a frequence below 1 gives an empty range, so that
        // sound is never drawn. Frequences 3 and 1 give a four-entry buffer and a 3/4 chance for
        // the first.
        val sounds = dao.getSounds().filter { it.isPlayable() }
        val buffer = ArrayList<Sound>()
        sounds.forEach { sound ->
            with(buffer) {
                for (count in 1..sound.frequence) {
                    add(sound)
                }
            }
        }
        // Returns null when no playable sound has a positive frequence.
        return if (buffer.size > 0)
            buffer.random()
        else null
    }

    suspend fun clearCache() {
        withContext(Dispatchers.IO) {
            dao.getSounds().forEach { sound ->
                deleteCache(sound)
                // Only the loaded objects lose their path here; this method makes no DAO write.
                sound.cachedFilePath = null
            }
        }
    }

}
