/*
 * Backs a sound board screen: it exposes the sounds list filtered by search text and marked with
 * playlist positions, plays sounds through SoundPlayer and raises ad events based on a play
 * counter. The sounds MediatorLiveData merges three sources (repository sounds, filterText and the
 * player's playlist), and each change filters the list and then runs it through applyPlaylist.
 * Each play method raises the volume in surprise mode, adds one to the sound's localCount and
 * saves it in viewModelScope. checkIfAdShouldBeDisplay posts an immediate-ad event and arms a
 * flag; the next stop, or the end of playback, turns that flag into one shouldDisplayAd event.
 */
package fr.lannevo.lexi.viewmodel

import android.media.AudioManager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import fr.lannevo.lexi.BuildConfig
import fr.lannevo.lexi.media.SoundPlayer
import fr.lannevo.lexi.model.Sound
import fr.lannevo.lexi.repo.SoundRepository
import fr.lannevo.utils.PreferencesUtils
import fr.lannevo.utils.SingleLiveEvent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

open class BaseSoundsViewModel(
    protected val soundRepository: SoundRepository,
    protected val preferences: PreferencesUtils,
    protected val audioManager: AudioManager

) : ViewModel() {

    // AD relative event
    protected var willNeedToDisplayAdNextPause = false
    val shouldDisplayAd = SingleLiveEvent<Boolean>()
    val shouldDisplayAdImmediatly = SingleLiveEvent<Boolean>()

    /**
     * Declared above sounds because initSoundsSources reads it while sounds is being built in the
     * constructor.
     */
    protected open var allSounds: LiveData<List<Sound>> = soundRepository.getSounds()

    val filterText: MutableLiveData<CharSequence> = MutableLiveData("")

    // Tells whether a sound is currently playing
    private val _isPlaying = MutableLiveData(false)
    val isPlaying: LiveData<Boolean> = _isPlaying
    var looping = false

    private var soundPlayer = SoundPlayer()

    /**
     * Taken from the player created at construction; playLoopedSound later replaces soundPlayer,
     * but this reference is not updated.
     */
    val playlist = soundPlayer.playlist

    /**
     * The apply block runs during construction, so every property it reads must be declared above
     * this line. The source callbacks assign to sounds by name, which only works because they run
     * after sounds has been assigned.
     */
    val sounds = MediatorLiveData<List<Sound>>().apply {
        initSoundsSources(this)
    }

    fun fetchSounds() {
        viewModelScope.launch(Dispatchers.IO){
            val localVersion = preferences.remoteDbVersion
            val remoteVersion = soundRepository.getNewVersion()

            Timber.i("Local version is : $localVersion")
            Timber.i("Remote version is : $remoteVersion")

            // A remote version of 0 always forces a reload. For example, local 3 and remote 5
            // reloads, while local 5 and remote 5 skips. The stored version is then set to the
            // remote value, including 0.
            if (remoteVersion > localVersion || remoteVersion == 0L) {
                Timber.d("Reloading sounds")
                soundRepository.load()
            } else {
                Timber.d("Version is ok")
            }

            soundRepository.checkCache()
            preferences.remoteDbVersion = remoteVersion
        }
    }

    val loadingSounds: LiveData<Int> = soundRepository.loadingSounds


    fun stopPlaying() {
        Timber.d("Stop playin")
        soundPlayer.stop()
        // Turns an ad armed by checkIfAdShouldBeDisplay into a single shouldDisplayAd event, then
        // disarms it so the next stop does not repeat it.
        if (willNeedToDisplayAdNextPause) {
            shouldDisplayAd.postValue(true)
            willNeedToDisplayAdNextPause = false
        }
        _isPlaying.postValue(false)
    }

    protected open fun initSoundsSources(liveData: MediatorLiveData<List<Sound>>) {
        liveData.addSource(allSounds) { result ->
            if (result != null) {
                val text = filterText.value
                // A missing filter text yields no sounds, an empty one yields all of them
                val list = when {
                    text == null -> listOf()
                    text.isEmpty() -> result
                    else -> result.filter { it.matches(text) }
                }
                sounds.value = applyPlaylist(list, playlist.value ?: listOf())
            }
        }
        liveData.addSource(filterText) { sequence ->
            val list = if (sequence.isEmpty()) allSounds.value ?: listOf()
            else allSounds.value?.filter { it.matches(sequence) } ?: listOf()
            sounds.value = applyPlaylist(list, playlist.value ?: listOf())
        }
        liveData.addSource(playlist) { result ->
            val text = filterText.value
            val list = allSounds.value ?: listOf()
            sounds.value = applyPlaylist(
                if (text.isNullOrEmpty()) list else list.filter { it.matches(text) },
                result
            )
        }

    }
    /**
     * Each result element is sound.copy() with playlistPosition taken from the playlist entry with
     * the same res, or null if there is none. For example, list [A, B] with playlist [B at 1]
     * gives A null and B 1.
     */
    fun applyPlaylist(soundsList:List<Sound>, playList: List<Sound>) : List<Sound> {
        return soundsList.map { sound ->
            sound.copy().also {
                it.playlistPosition = playList.firstOrNull { p-> p.res == sound.res }?.playlistPosition
            }
        }
    }


    protected fun checkIfAdShouldBeDisplay() {
        preferences.increaseSoundsPlays()
        // The check runs after the counter is increased. With NB_PLAYS_BEFORE_AD = 10, it fires
        // when the counter reaches 10, 20 and so on.
        if (preferences.nbSoundsPlayed % BuildConfig.NB_PLAYS_BEFORE_AD == 0) {
            shouldDisplayAdImmediatly.postValue(true)
            willNeedToDisplayAdNextPause = true
        }
    }

    fun soundClicked(sound: Sound) {
        checkIfAdShouldBeDisplay()
        if (preferences.playlistMode.not()) {
            playSingleSound(sound)
        } else {
                    Timber.d("${sound.res} is unlocked}")
                    forceVolumeBeforePlay()
                    soundPlayer.play(sound) {
                        // In playlist mode the armed ad is shown only once a playback callback
                        // finds the playlist empty.
                        if (playlist.value!!.size == 0 && willNeedToDisplayAdNextPause) {
                            shouldDisplayAd.value = true
                            willNeedToDisplayAdNextPause = false
                        }
                    }
                    sound.localCount = sound.localCount + 1
                    viewModelScope.launch {
                        soundRepository.updateSound(sound)
                    }
        }
    }

    open fun playRandomSound() {
        // Returns when sounds has no value or holds an empty list.
        if (sounds.value?.isEmpty() ?: return) return

        var sound : Sound? = null
        while (sound == null) {
            sound = sounds.value?.random()
        }
        checkIfAdShouldBeDisplay()
        forceVolumeBeforePlay()
        soundPlayer.play(sound, false) { }
        sound.localCount = sound.localCount + 1
        viewModelScope.launch {
            soundRepository.updateSound(sound)
        }
    }

    fun search(text: CharSequence) = filterText.setValue(text)

    /**
     * Matches case-insensitively on description, then name, then speaker. A null description or
     * speaker counts as no match.
     */
    protected fun Sound.matches(text: CharSequence) : Boolean {
        return if (description?.contains(text, true) == true) {
            true
        } else if (name.contains(text, true)) {
            true
        } else speaker?.contains(text, true) ?: false
    }

    /**
     * In surprise mode this sets the music stream to its maximum volume. Flags 0 means no volume
     * UI is shown.
     */
    private fun forceVolumeBeforePlay() {
        if (preferences.isSurpriseModeActivated) {
            audioManager.setStreamVolume(
                AudioManager.STREAM_MUSIC,
                audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC),
                0
            )
        }
    }

    fun playLoopedSound(sound: Sound) {
        _isPlaying.value = true
        looping = true
        forceVolumeBeforePlay()
        // The callback receives the player that plays the loop, and that player becomes
        // soundPlayer, so a later stopPlaying stops the loop.
        SoundPlayer.playLooped(sound) {
            soundPlayer = it
            sound.localCount = sound.localCount + 1
            viewModelScope.launch {
                soundRepository.updateSound(sound)
            }
            checkIfAdShouldBeDisplay()
        }
    }

    fun playSingleSound(sound: Sound) {
        _isPlaying.value = true
        forceVolumeBeforePlay()
        // isPlaying is cleared only when the callback finds the playlist empty, so it stays true
        // while queued sounds remain.
        soundPlayer.stopThenPlay(sound) {
            if (playlist.value!!.size == 0 && willNeedToDisplayAdNextPause) {
                shouldDisplayAd.postValue(true)
                willNeedToDisplayAdNextPause = false
            }

            if (playlist.value!!.size == 0) {
                _isPlaying.postValue(false)
            }
        }
        sound.localCount = sound.localCount + 1
        viewModelScope.launch {
            soundRepository.updateSound(sound)
        }
    }

}
