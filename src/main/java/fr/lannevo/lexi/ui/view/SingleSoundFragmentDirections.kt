/*
 * Builds navigation directions from the single-sound screen: one action carries a Sound argument,
 * and the other carries none. The class cannot be instantiated, so callers use the companion
 * factories.
 */
package fr.lannevo.lexi.ui.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import fr.lannevo.lexi.R
import fr.lannevo.lexi.model.Sound
import java.io.Serializable

class SingleSoundFragmentDirections private constructor() {
  private data class ShowContextSheet(
    val sound: Sound
  ) : NavDirections {
    override val actionId: Int = R.id.showContextSheet

    override val arguments: Bundle get() {
      val result = Bundle()
      // The storage for the sound is chosen by its runtime class: Parcelable is tried first, then
      // Serializable. Any other type throws when the arguments are read.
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

  companion object {
    fun showContextSheet(sound: Sound): NavDirections = ShowContextSheet(sound)

    fun toSettings(): NavDirections = ActionOnlyNavDirections(R.id.toSettings)
  }
}
