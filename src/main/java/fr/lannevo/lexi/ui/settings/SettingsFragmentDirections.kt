/*
 * Wraps navigation action ids in NavDirections for a NavController. The private constructor leaves
 * the companion functions as the only way to get them.
 */
package fr.lannevo.lexi.ui.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import fr.lannevo.lexi.R

class SettingsFragmentDirections private constructor() {
    companion object {
        /**
         * These actions carry no arguments, so the action id alone is enough.
         */
        fun toGestures(): NavDirections = ActionOnlyNavDirections(R.id.toGestures)
        fun toDisplay(): NavDirections = ActionOnlyNavDirections(R.id.toDisplay)
        fun toPrivacy(): NavDirections = ActionOnlyNavDirections(R.id.toPrivacy)
        fun toPlayback(): NavDirections = ActionOnlyNavDirections(R.id.toPlayback)
    }
}
