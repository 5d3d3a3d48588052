/*
 * Converts one required Sound to and from a Bundle under the key "sound", which toBundle writes
 * and fromBundle reads; Parcelable or Serializable storage is chosen from Sound's class at
 * runtime.
 */
package fr.lannevo.lexi.ui.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import fr.lannevo.lexi.model.Sound
import java.io.Serializable

data class SoundSheetFragmentArgs(
        val sound: Sound
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a Sound implementing both is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Sound::class.java)) {
            result.putParcelable("sound", this.sound as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Sound::class.java)) {
            result.putSerializable("sound", this.sound as Serializable)
        } else {
            // The check is on the class, not the value, so this throws for every instance when
            // Sound implements neither interface.
            throw UnsupportedOperationException(Sound::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SoundSheetFragmentArgs {
            // Lets the bundle find Sound's class when it rebuilds the stored object.
            bundle.classLoader = SoundSheetFragmentArgs::class.java.classLoader
            val __sound : Sound?
            if (bundle.containsKey("sound")) {
                if (Parcelable::class.java.isAssignableFrom(Sound::class.java) ||
                        Serializable::class.java.isAssignableFrom(Sound::class.java)) {
                    // get works for either storage kind, so one cast covers both paths.
                    __sound = bundle.get("sound") as Sound?
                    if (__sound == null) {
                        throw IllegalArgumentException("Argument \"sound\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(Sound::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sound\" is missing and does not have an android:defaultValue")
            }
            // __sound is non-null here because every other branch throws.
            return SoundSheetFragmentArgs(__sound)
        }
    }
}
