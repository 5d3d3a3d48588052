/*
 * Keeps a queue of sounds in LiveData and plays its head on the inherited MediaPlayer. play and
 * stopThenPlay change the list in place, and refreshPlaylist renumbers each sound's
 * playlistPosition and notifies observers. Each call installs a completion listener that drops the
 * finished head, renumbers the list and calls back. The companion's playLooped alternates two
 * prepared players chained with setNextMediaPlayer, and after each switch it passes the player
 * that is now sounding to its callback.
 */
package fr.lannevo.lexi.media

import android.media.MediaPlayer
import androidx.lifecycle.MutableLiveData
import fr.lannevo.lexi.model.Sound
import timber.log.Timber

class SoundPlayer : MediaPlayer() {

    /**
     * The list is changed in place, so observers hear of a change only when refreshPlaylist
     * reassigns the value.
     */
    var playlist = MutableLiveData<ArrayList<Sound>>()

    init {
        // Initialize with empty list
        playlist.value = ArrayList()
    }

    /**
     * Clears every queued position and leaves only this sound. The completion runs once now and
     * again at the end with an empty list, and that listener starts nothing further.
     */
    fun stopThenPlay(aSound: Sound, completion: ((ArrayList<Sound>) -> Unit)? = null) {
        val sound = aSound.copy()
        playlist.value?.let { newList ->
            setOnCompletionListener {
                newList.first().playlistPosition = null
                newList.removeAt(0)
                refreshPlaylist()
                completion?.invoke(newList)
            }
            for (sound in newList) {
                sound.playlistPosition = null
            }
            newList.clear()
            newList.add(sound)
            refreshPlaylist()
            playNext()

            completion?.invoke(newList)
        }

    }
    /**
     * Acts as a toggle, matching by Sound equality. With [A, B], play(B) leaves [A] with A at 0,
     * and play(A) empties the list so playNext stops the player. play(C) gives [A, B, C] with C at
     * 2.
     */
    fun play(aSound: Sound, removeIfAlreadyInPlaylist: Boolean = true, completion: ((ArrayList<Sound>) -> Unit)? = null) {
        val sound = aSound.copy()
        playlist.value?.let { newList ->
            /* sound already in playlist */
            if (newList.contains(sound)) {
                if (removeIfAlreadyInPlaylist) {
                    /* if sound is first, stop it */
                    if (sound == newList.first()) {
                        if (newList.size > 0) {
                            newList.removeAt(0)
                        }
                        sound.playlistPosition = null
                        refreshPlaylist()
                        playNext()
                        completion?.invoke(newList)
                        return
                    }

                    /* remove it if sound is not first */
                    newList.remove(sound)
                    sound.playlistPosition = null

                    completion?.invoke(newList)
                    refreshPlaylist()
                }
                // Returns before the listener below is set, so the earlier listener and its
                // completion stay active.
                return
            } else {
                newList.add(sound)

                /* call completion on list in its current state (sound at the end) */
                completion?.invoke(newList)
                refreshPlaylist()
                if (!this.isPlaying) {
                    Timber.d("Mediaplayer is not playing, starting")
                    playSingleSound(sound)
                }
            }

            // Replaced on every add, so only the latest completion lambda is called when the head
            // finishes.
            this.setOnCompletionListener {
                Timber.d("Finished ${sound.name}")
                newList.firstOrNull()?.playlistPosition = null
                newList.removeAt(0)

                refreshPlaylist()
                playNext()

                completion?.invoke(newList)
            }
        }
    }

    /**
     * With an empty list the player is stopped and reset instead.
     */
    internal fun playNext() {
        playlist.value?.firstOrNull()?.let { sound ->
            playSingleSound(sound)
            return
        }
        stopMediaPlayer()
    }

    private fun playSingleSound(sound: Sound) {
        // A sound that is not playable leaves the player stopped but stays in the list.
        if (isPlaying) {
            stopMediaPlayer()
        }
        if (sound.isPlayable()) {
            play(sound)
        }
    }

    internal fun refreshPlaylist() {
        playlist.value?.let { playlist ->
            for ((index, sound) in playlist.withIndex()) {
                sound.playlistPosition = index
            }
        }
        // Assigning the same reference again is what fires LiveData observers.
        playlist.value = playlist.value
    }

    private fun stopMediaPlayer() {
        // reset returns the player to idle so a new data source can be set.
        stop()
        reset()
    }
    private fun play(sound: Sound) {
        // setDataSource needs the idle state; prepare blocks until ready.
        reset()
        setDataSource(sound.getFullCachePath())
        prepare()

        start()
    }

    companion object {

        /**
         * Returns a prepared player that has not been started.
         */
        internal fun getPreparedSoundPlayer(sound: Sound): SoundPlayer {
            val player = SoundPlayer()
            player.setDataSource(sound.getFullCachePath())
            player.prepare()
            return player
        }

        /**
         * @param completion a lambda that will give you a MediaPlayer to play the sound looped
         */
        fun playLooped(sound: Sound, completion: (SoundPlayer) -> Unit) {
            var firstPlayer = getPreparedSoundPlayer(sound)
            var secondPlayer = getPreparedSoundPlayer(sound)

            // Declared first so that each lambda can refer to itself when it sets the listener on
            // the fresh player it creates.
            var completion1: (MediaPlayer) -> Unit = {}
            var completion2: (MediaPlayer) -> Unit = {}

            // When the first player ends, the second is already playing through the chain. This
            // reports the second, links it to a newly prepared first, then releases the finished
            // player.
            completion1 = { player ->
                completion(secondPlayer)
                firstPlayer = getPreparedSoundPlayer(sound)
                firstPlayer.setOnCompletionListener { completion1(it) }
                secondPlayer.setNextMediaPlayer(firstPlayer)
                player.stop()
                player.reset()
                player.release()
            }
            completion2 = { player ->
                completion(firstPlayer)
                secondPlayer = getPreparedSoundPlayer(sound)
                secondPlayer.setOnCompletionListener { completion2(it) }
                firstPlayer.setNextMediaPlayer(secondPlayer)
                player.stop()
                player.reset()
                player.release()
            }
            firstPlayer.setOnCompletionListener { completion1(it) }
            secondPlayer.setOnCompletionListener { completion2(it) }

            // The second-to-first link set here is replaced by completion1 before the second
            // player finishes.
            firstPlayer.setNextMediaPlayer(secondPlayer)
            secondPlayer.setNextMediaPlayer(firstPlayer)

            firstPlayer.start()

            // The caller receives the player that is playing now, for example to stop it.
            completion(firstPlayer)
        }
    }
}
