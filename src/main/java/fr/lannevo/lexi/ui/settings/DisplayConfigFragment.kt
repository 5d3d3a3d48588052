/*
 * Declares an empty settings fragment set up for Hilt dependency injection.
 */
package fr.lannevo.lexi.ui.settings

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DisplayConfigFragment: Hilt_DisplayConfigFragment() {


}
