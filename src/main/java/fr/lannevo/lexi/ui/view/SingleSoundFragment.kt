/*
 * Plays a random sound when the main button is tapped, and slides an animated indicator in while
 * playback runs and out when it stops. The view binding lives only between onCreateView and
 * onDestroyView. The lazily created drawable lives as long as the fragment, so its callbacks are
 * cleared when the view is destroyed. The main button is clipped to a rounded outline whose edges
 * follow the crop configuration. The share button picks a sound and opens a context sheet for it
 * through the generated directions.
 */
package fr.lannevo.lexi.ui.view

import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.core.content.ContextCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import dagger.hilt.android.AndroidEntryPoint
import fr.lannevo.lexi.R
import fr.lannevo.lexi.databinding.FrgSingleSoundBinding
import fr.lannevo.lexi.model.Sound
import fr.lannevo.lexi.utils.AppConfiguration
import fr.lannevo.lexi.viewmodel.SingleSoundViewModel
import fr.lannevo.utils.doOnApplyWindowInsets
import fr.lannevo.utils.dpToPx
import fr.lannevo.utils.navigateSafe
import javax.inject.Inject

@AndroidEntryPoint
class SingleSoundFragment @Inject constructor() : Hilt_SingleSoundFragment(R.layout.frg_single_sound) {

    override val viewModel: SingleSoundViewModel by viewModels()
    
    @Inject lateinit var appConfiguration: AppConfiguration

    /**
     * Created on first access, which happens in onViewCreated while a context exists. It is null
     * only if first read while detached, so every use goes through a safe call.
     */
    val playDrawable by lazy {
        context?.let {
            AnimatedVectorDrawableCompat.create(it, R.drawable.avd_sound)
        }
    }

    private var _binding: FrgSingleSoundBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val viewBinding get() = _binding!!


    override fun onResume() {
        super.onResume()
        // Posted so the outline is recomputed after layout, when the bounds of the background and
        // the image it reads are known.
        viewBinding.mainButton.post { viewBinding.mainButton.invalidateOutline() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FrgSingleSoundBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.run {
            container.doOnApplyWindowInsets { view, insets, padding ->
                view.updatePadding(top = insets.systemWindowInsetTop)
            }
            mainButton.setOnClickListener { viewModel.playRandomSound() }

            mainButton.clipToOutline = true
            mainButton.outlineProvider = outlineProvider
            mainButton.post { mainButton.invalidateOutline() }

            // Starts hidden so that the first rising edge seen in initObservers can slide it in.
            firlipipi.visibility = View.GONE
            firlipipi.setImageDrawable(playDrawable)
            playDrawable?.registerAnimationCallback(object :
                Animatable2Compat.AnimationCallback() {
                // Restarting on each end loops the animation while the sound plays. The restart is
                // posted, so it runs on a later pass of the main thread and not inside the
                // callback.
                override fun onAnimationEnd(drawable: Drawable) {
                    firlipipi.post {
                        playDrawable?.start()
                    }

                }
            })

            settingsButton.setOnClickListener { showSettings() }
            shareButton.setOnClickListener {
                viewModel.pickSound().observe(viewLifecycleOwner, Observer { sound ->
                    sound?.let { displayContextualSheet(it) }
                })
            }
            initObservers()
            viewModel.fetchSounds()
            singleSoundImg.setTranslationUpdater(sensorTranslationUpdater)
        }
        // The transparent navigation bar is applied only on API 23 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity?.window?.navigationBarColor = ContextCompat.getColor(requireContext(), android.R.color.transparent)
        }
    }

    private var wasPlaying = false
    /**
     * Acts only when isPlaying changes, so receiving the same value again does nothing.
     */
    private fun initObservers() {
        // A new view starts with the indicator hidden, so a sound already playing is a new edge.
        wasPlaying = false
        viewModel.isPlaying.observe(viewLifecycleOwner, Observer { isPlaying ->
            viewBinding.run {
                // On a rising edge the indicator is placed one of its own heights below its rest
                // position and slides up to 0. For example, a height of 48 px starts it at
                // translationY 48.
                if (!wasPlaying && isPlaying) {
                    firlipipi.visibility = View.VISIBLE
                    firlipipi.translationY = firlipipi.height.toFloat()
                    firlipipi.animate().translationY(0f).start()

                    playDrawable?.start()
                } else if (wasPlaying && !isPlaying) {
                    // On a falling edge it slides down by its own height; only when that slide
                    // ends is it hidden and the drawable stopped.
                    firlipipi.animate()
                        .translationY(firlipipi.height.toFloat())
                        .withEndAction {
                            firlipipi.visibility = View.GONE
                            playDrawable?.stop()
                        }
                        .start()
                }

                wasPlaying = isPlaying
            }
        })
    }

    // Each side of the rounded outline comes from either the background or the image, as set by the crop configuration
    private val outlineProvider = object : ViewOutlineProvider() {
        // The crop flags are read as top, right, bottom, left at indexes 0 to 3. A true flag takes
        // that edge from background, and a false flag takes it from singleSoundImg. For example,
        // [true, false, false, true] gives the background's top and left with the image's right
        // and bottom. The corners are rounded by 32 dp converted to pixels.
        override fun getOutline(view: View, outline: Outline?) {
            viewBinding.run {
                val backgroundRect = background
                val imageRect = singleSoundImg
                val cropRect = appConfiguration.singleSoundCropRect
                val left = if (cropRect[3]) backgroundRect.left else imageRect.left
                val top = if (cropRect[0]) backgroundRect.top else imageRect.top
                val right = if (cropRect[1]) backgroundRect.right else imageRect.right
                val bottom = if (cropRect[2]) backgroundRect.bottom else imageRect.bottom
                outline?.setRoundRect(left, top, right, bottom, dpToPx(background.context, 32f).toFloat())
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The drawable outlives the view; its callback holds the old indicator.
        playDrawable?.clearAnimationCallbacks()
        // After this, any read of viewBinding throws, because its getter asserts non-null.
        _binding = null
    }

    /**
     * Wraps the sound in directions and hands them to navigateSafe on the fragment's nav
     * controller.
     */
    private fun displayContextualSheet(sound: Sound) {
        val action = SingleSoundFragmentDirections.showContextSheet(sound)
        findNavController().navigateSafe(action)
    }
}
