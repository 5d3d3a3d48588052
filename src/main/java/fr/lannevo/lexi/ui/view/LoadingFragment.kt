/*
 * Loading screen that shows the progress indicator, hides the message and then navigates straight
 * on: to configureButton when AppConfiguration is in single-sound mode, and to configureSoundbox
 * otherwise.
 */
package fr.lannevo.lexi.ui.view

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import fr.lannevo.lexi.R
import fr.lannevo.lexi.databinding.FrgLoadingBinding
import fr.lannevo.lexi.utils.AppConfiguration
import fr.lannevo.ui_utils.viewBinding
import fr.lannevo.utils.navigateSafe
import javax.inject.Inject

class LoadingFragment @Inject constructor() : Fragment(R.layout.frg_loading) {

    private val viewBinding by viewBinding(FrgLoadingBinding::bind)

    @Inject
    lateinit var appConfiguration: AppConfiguration

    /**
     * Runs on every start, not only the first, so the navigation is triggered again each time this
     * fragment is started.
     */
    override fun onStart() {
        super.onStart()
        with(viewBinding) {
            progress.visibility = View.VISIBLE
            message.visibility = View.GONE
            val navDestination =
                if (appConfiguration.singleSoundMode)
                    R.id.configureButton
                else R.id.configureSoundbox
            findNavController().navigateSafe(navDestination)
        }
    }
}
