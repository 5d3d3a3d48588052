/*
 * Wraps the loading screen's navigation action ids in NavDirections that take no arguments; the
 * private constructor leaves only the companion factories usable.
 */
package fr.lannevo.lexi.ui.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import fr.lannevo.lexi.R

class LoadingFragmentDirections private constructor() {
  companion object {
    fun configureSoundbox(): NavDirections = ActionOnlyNavDirections(R.id.configureSoundbox)

    fun configureButton(): NavDirections = ActionOnlyNavDirections(R.id.configureButton)

    fun toHome(): NavDirections = ActionOnlyNavDirections(R.id.to_home)
  }
}
