/*
 * Base fragment for sound screens that links device sensors and view-model events to actions.
 * onViewCreated forwards the view model's ad events to the activity-scoped MainActivityViewModel,
 * may call launchReviewFlow, and shows the loadingSounds count in a snackbar. onResume starts the
 * proximity, shake and parallax sensors that preferences enable, and onPause stops them, so the
 * listeners run only while the fragment is resumed.
 */
package fr.lannevo.lexi.ui.view

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.github.nisrulz.sensey.ProximityDetector
import com.github.nisrulz.sensey.Sensey
import com.github.nisrulz.sensey.ShakeDetector
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.schibsted.spain.parallaxlayerlayout.SensorTranslationUpdater
import fr.lannevo.lexi.R
import fr.lannevo.lexi.viewmodel.BaseSoundsViewModel
import fr.lannevo.utils.PreferencesUtils
import fr.lannevo.utils.launchReviewFlow
import fr.lannevo.utils.navigateSafe
import timber.log.Timber
import javax.inject.Inject

abstract class BaseSoundsFragment(layout: Int) : Fragment(layout) {

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    @Inject
    lateinit var preferences: PreferencesUtils

    /**
     * Built lazily because requireContext needs the fragment to be attached; it is registered and
     * unregistered only when parallax is enabled.
     */
    protected val sensorTranslationUpdater: SensorTranslationUpdater by lazy {
        SensorTranslationUpdater(requireContext())
    }

    /**
     * One indefinite snackbar, created on the first positive count and reused for later updates;
     * it is dismissed but never set back to null.
     */
    var snackbar: Snackbar? = null

    /**
     * Scoped to the activity, so every fragment based on this class shares this instance.
     */
    val activityViewModel: MainActivityViewModel by activityViewModels()

    open val viewModel: BaseSoundsViewModel by viewModels()

    private val shakeListener = object : ShakeDetector.ShakeListener {
        override fun onShakeDetected() {
            // A null isPlaying counts as not playing, so a shake during playback does nothing.
            if (viewModel.isPlaying.value != true) {
                viewModel.playRandomSound()
            }
        }

        override fun onShakeStopped() {
            // Nothing to do here
        }
    }

    private val proximityListener = object : ProximityDetector.ProximityListener {
        override fun onNear() {
            // Unlike the shake listener, this does not check isPlaying, so it plays even during
            // playback.
            viewModel.playRandomSound()
        }

        override fun onFar() {
            // Nothing to do here
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before onResume starts any Sensey detection.
        Sensey.getInstance().init(requireContext())

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity?.window?.navigationBarColor =
                ContextCompat.getColor(requireContext(), R.color.navbar)
        }

        /**
         * Observe changes for ads display
         */
        viewModel.shouldDisplayAd.observe(viewLifecycleOwner) { display ->
            Timber.d("Should display ad")
            activityViewModel.shouldDisplayAd.postValue(display)
        }
        viewModel.shouldDisplayAdImmediatly.observe(viewLifecycleOwner) {
            // The emitted value is ignored, so every event reaches the activity as true.
            activityViewModel.shouldDisplayAdImmediatly.postValue(true)
        }

        /**
         * Propaganda
         */
        if (activityViewModel.shouldDisplayPropaganda()) {
            // A true result also stores the current time, so this runs at most once every ten
            // days.
            activity?.launchReviewFlow()
        }

        viewModel.loadingSounds.observe(viewLifecycleOwner) { loadingSounds ->
            if (loadingSounds > 0) {
                if (snackbar == null) snackbar = Snackbar.make(view, "", Snackbar.LENGTH_INDEFINITE)
                snackbar?.show()
                snackbar?.setText(requireContext().getString(R.string.loading_sounds, loadingSounds))
            } else {
                // A zero or negative count dismisses it. If no snackbar was ever made, this does
                // nothing.
                snackbar?.dismiss()
            }
        }
    }

    /**
     * Listeners
     */

    override fun onResume() {
        super.onResume()
        // Each detector starts only if its preference is on at resume time. onPause stops shake
        // and proximity detection whatever the preferences say.
        if (preferences.proximityMode) Sensey.getInstance().startProximityDetection(proximityListener)
        if (preferences.isMaracasActivated) startShakeDetector()
        if (preferences.parallaxEnabled) {
            sensorTranslationUpdater.registerSensorManager()
        }
    }

    override fun onPause() {
        stopShakeDetector()
        if (preferences.parallaxEnabled) {
            sensorTranslationUpdater.unregisterSensorManager()
        }
        Sensey.getInstance().stopProximityDetection(proximityListener)
        super.onPause()
    }

    protected fun startShakeDetector() {
        Sensey.getInstance().startShakeDetection(1f, 1500, shakeListener)
    }

    private fun stopShakeDetector() {
        Sensey.getInstance().stopShakeDetection(shakeListener)
    }

    protected fun showSettings() {
        findNavController().navigateSafe(R.id.toSettings)
    }
}
