/*
 * Acts on one sound: it sets its cached file as a ringtone, shares it through a FileProvider URI
 * and toggles its favorite flag. Apart from setAs's boolean, results reach the UI only through the
 * LiveData fields.
 */
package fr.lannevo.lexi.viewmodel

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.qualifiers.ApplicationContext
import fr.lannevo.lexi.model.Sound
import fr.lannevo.lexi.repo.SoundRepository
import fr.lannevo.utils.RingtoneUtils
import fr.lannevo.utils.SingleLiveEvent
import fr.lannevo.utils.setAs
import kotlinx.coroutines.launch
import timber.log.Timber
import java.io.File

class SoundSheetViewModel(private val soundRepository: SoundRepository,
                          private val firebaseAnalytics: FirebaseAnalytics,
                          @param:ApplicationContext private val context: Context) : ViewModel() {
    /**
     * Must be assigned before any method below runs, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sound: Sound
    var needPermission: MutableLiveData<Boolean> = MutableLiveData()
    var shareUri: MutableLiveData<Uri> = MutableLiveData()
    var favoriteStateChanged: SingleLiveEvent<Boolean> = SingleLiveEvent()

    /**
     * Returns false when the sound has no cached file or the settings permission is missing; in
     * the second case needPermission receives true.
     */
    fun setAs(context: Context, type: Int, contactUri: Uri? = null): Boolean {
        val file = sound.cachedFilePath?.let { File(it) }
        var success = false
        if (file != null) {
            // Contact ringtones are reported to analytics with their own type
            val analyticsType =  if(contactUri != null) 70 else type
            try{
                // Analytics is logged before the ringtone attempt, so the event is recorded even
                // when setting the ringtone fails.
                firebaseAnalytics.setAs(sound, analyticsType)
                success = RingtoneUtils.setRingtone(context, type, sound.name, file, contactUri)
            }catch (e:RingtoneUtils.NeedSettingsPermissionException){
                needPermission.postValue(true)
            }
        }
        return success
    }

    fun share() {
        Timber.i("Sharing")
        val file = sound.cachedFilePath?.let { File(it) }
        // A null path does nothing silently; only a path whose file is missing gets logged.
        if (file != null) {
            if (file.exists()) {
                val contentUri = FileProvider.getUriForFile(context, "fr.lannevo.gregory" + ".fileprovider", file)
                shareUri.postValue(contentUri)
            } else Timber.e("File doesnt exist")
        }
    }

    fun toggleFav() {
        // The flag flips and observers hear it at once; the database write follows later in a
        // coroutine.
        sound.isFavorite = !sound.isFavorite
        favoriteStateChanged.value = sound.isFavorite
        viewModelScope.launch {
            soundRepository.updateSound(sound)
        }
    }
}
