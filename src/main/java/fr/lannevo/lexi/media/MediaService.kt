/*
 * A bound Hilt service that plays sounds through a SoundPlayer and exposes whether it is playing
 * as LiveData. Clients bind and reach the service instance through the binder. playRandomSound
 * picks a weighted random sound in the background, then plays it on the main scope. play sets the
 * flag true and clears it when the player's callback reports an empty value. onDestroy stops and
 * releases the player.
 */
package fr.lannevo.lexi.media

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.AndroidEntryPoint
import fr.lannevo.lexi.model.Sound
import fr.lannevo.lexi.repo.SoundRepository
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class MediaService : Hilt_MediaService() {
    private val mediaServiceBinder = SoundServiceBinder()
    val soundPlayer = SoundPlayer()
    var mediaFile: Sound? = null
    private val _isPlaying = MutableLiveData(false)
    val isPlaying: LiveData<Boolean>
        get() = _isPlaying

    @Inject
    lateinit var soundRepository: SoundRepository


    fun playRandomSound() {
        GlobalScope.launch {
            soundRepository.pickRandomWeighted()?.let { sound ->
                MainScope().launch {
                    play(sound)
                }
            }
        }
    }

    fun play(sound: Sound) {
        Timber.i("Playing ${sound.name}")
        _isPlaying.value = true
        // The callback uses postValue, which is allowed from any thread.
        soundPlayer.stopThenPlay(sound) {
            //send something for display purpose ?
            if (it.isEmpty()) _isPlaying.postValue(false)
        }
    }

    inner class SoundServiceBinder : Binder() {
        /**
         * Lets a client in the same process call the service directly.
         */
        val service: MediaService
            get() = this@MediaService
    }

    override fun onBind(intent: Intent?): IBinder? {
        Timber.d("Service bound")
        return mediaServiceBinder
    }

    override fun onUnbind(intent: Intent?): Boolean {
        Timber.d("Service unbind")
        // Returning false means onRebind is not called for later binds.
        return false
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Timber.d("On Start Command")
        intent?.extras?.let {
            if (it.getString("EXTRA_SOUND") != null) {
                    GlobalScope.launch {

                    }
            }
        }
        // The system will not recreate the service after killing it.
        return Service.START_NOT_STICKY
    }


    override fun onDestroy() {
        super.onDestroy()
        // Playback is stopped before the player's resources are released.
        soundPlayer.stop()
        soundPlayer.release()
    }

}
