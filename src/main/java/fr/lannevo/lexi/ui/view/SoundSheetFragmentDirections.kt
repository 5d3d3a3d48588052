/*
 * Produces NavDirections for the toSpeaker action; callers use toSpeaker, since the class itself
 * cannot be constructed.
 */
package fr.lannevo.lexi.ui.view

import android.os.Bundle
import androidx.navigation.NavDirections
import fr.lannevo.lexi.R

class SoundSheetFragmentDirections private constructor() {
  private data class ToSpeaker(
    val speaker: String
  ) : NavDirections {
    override val actionId: Int = R.id.toSpeaker

    /**
     * Builds a new Bundle on each read, keyed "speaker" for the destination.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("speaker", this.speaker)
      return result
    }
  }

  companion object {
    fun toSpeaker(speaker: String): NavDirections = ToSpeaker(speaker)
  }
}
