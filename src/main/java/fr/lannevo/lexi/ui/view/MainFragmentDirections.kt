/*
 * Builds the navigation actions leaving the main screen. The settings and search actions carry no
 * arguments. The context-sheet action holds one Sound and packs it under the key "sound" each time
 * its arguments are read. The private constructor leaves the companion functions as the only entry
 * points.
 */
package fr.lannevo.lexi.ui.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import fr.lannevo.lexi.R
import fr.lannevo.lexi.model.Sound
import java.io.Serializable

class MainFragmentDirections private constructor() {
    companion object {
        fun showContextSheet(sound: Sound): NavDirections = ShowContextSheet(sound)

        fun toSettings(): NavDirections = ActionOnlyNavDirections(R.id.toSettings)

        fun toSearch(): NavDirections = ActionOnlyNavDirections(R.id.toSearch)
    }

    private data class ShowContextSheet(
        val sound: Sound
    ) : NavDirections {
        override val actionId: Int = R.id.showContextSheet

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The test is on the Sound class, not the instance, so every call takes the same
                // branch. A Sound that is both Parcelable and Serializable goes in as Parcelable.
                if (Parcelable::class.java.isAssignableFrom(Sound::class.java)) {
                    result.putParcelable("sound", this.sound as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Sound::class.java)) {
                    result.putSerializable("sound", this.sound as Serializable)
                } else {
                    throw UnsupportedOperationException(Sound::class.java.name +
 " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
}
