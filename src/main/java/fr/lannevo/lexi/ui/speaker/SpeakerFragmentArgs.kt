/*
 * Converts the one required speaker name between a typed object and a Bundle entry under the key
 * "speaker", and rejects a missing or null value.
 */
package fr.lannevo.lexi.ui.speaker

import android.os.Bundle
import androidx.navigation.NavArgs

data class SpeakerFragmentArgs(
  val speaker: String
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("speaker", this.speaker)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SpeakerFragmentArgs {
      bundle.setClassLoader(SpeakerFragmentArgs::class.java.classLoader)
      val __speaker : String?
      if (bundle.containsKey("speaker")) {
        __speaker = bundle.getString("speaker")
        if (__speaker == null) {
          throw IllegalArgumentException("Argument \"speaker\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"speaker\" is missing and does not have an android:defaultValue")
      }
      return SpeakerFragmentArgs(__speaker)
    }
  }
}
