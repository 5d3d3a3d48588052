/*
 * Builds the one navigation action leaving the search screen, which carries a Sound to the context
 * menu. Each read of the arguments yields a new Bundle holding the sound under "sound", as
 * Parcelable when the Sound class implements it and otherwise as Serializable.
 */
package fr.lannevo.lexi.ui.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fr.lannevo.lexi.R
import fr.lannevo.lexi.model.Sound
import java.io.Serializable

class SearchFragmentDirections private constructor() {
    companion object {
        fun showContextMenu(sound: Sound): NavDirections = ShowContextMenu(sound)
    }

    private data class ShowContextMenu(
        val sound: Sound
    ) : NavDirections {
        override val actionId: Int = R.id.showContextMenu

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(Sound::class.java)) {
                    result.putParcelable("sound", this.sound as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Sound::class.java)) {
                    result.putSerializable("sound", this.sound as Serializable)
                } else {
                    // This is raised only when the arguments are read, not when showContextMenu
                    // builds the directions.
                    throw UnsupportedOperationException(Sound::class.java.name +
 " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
}
