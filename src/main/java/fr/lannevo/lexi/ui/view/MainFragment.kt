/*
 * Shows the sound grid inside a MotionLayout and keeps the system bars in step with it. When the
 * view is created, it pads the top bar and the list for window insets and turns search and
 * settings on or off from AppConfiguration flags. A transition listener follows the layout's
 * progress and switches the status bar color and icon style. The grid gives full-width rows to
 * header items, and it observes the view model's sound list before asking the view model to fetch.
 * Taps on playable sounds are logged to analytics, then either handed to the view model or opened
 * as a contextual sheet.
 */
package fr.lannevo.lexi.ui.view

import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import fr.lannevo.lexi.R
import fr.lannevo.lexi.databinding.FragmentMainBinding
import fr.lannevo.lexi.model.Sound
import fr.lannevo.lexi.ui.adapters.CustomItemAnimator
import fr.lannevo.lexi.ui.adapters.PlaybleSoundAdapter
import fr.lannevo.lexi.utils.AppConfiguration
import fr.lannevo.lexi.viewmodel.MainViewModel
import fr.lannevo.ui_utils.viewBinding
import fr.lannevo.utils.clearLightStatusBar
import fr.lannevo.utils.contextualSound
import fr.lannevo.utils.doOnApplyWindowInsets
import fr.lannevo.utils.log
import fr.lannevo.utils.navigateSafe
import fr.lannevo.utils.setLightStatusBar
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class MainFragment @Inject constructor() : Hilt_MainFragment(R.layout.fragment_main) {

    override val viewModel: MainViewModel by viewModels()

    @Inject
    lateinit var appConfiguration: AppConfiguration

    /**
     * Top padding worked out on the first inset pass. It stays null until insets arrive, and
     * because it lives on the fragment instance, a recreated view can reuse it.
     */
    private var systemBarHeight: Int? = null
    /**
     * Last transition progress seen. Comparing against it tells whether the layout is moving
     * toward its end or back toward its start.
     */
    var transitionState = 0f
    /**
     * Looked up again on each access, so it is null whenever the fragment has no view.
     */
    private val loadingView: View? get() = view?.findViewById(R.id.loading)

    private val viewBinding: FragmentMainBinding by viewBinding(FragmentMainBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("OnViewCreated")
        viewBinding.image.setTranslationUpdater(sensorTranslationUpdater)

        // Adds the top system inset to the padding handed to the callback, so the bar's content
        // sits below the status bar.
        viewBinding.topbar.doOnApplyWindowInsets { v, insets, padding ->
            v.setPadding(
                v.paddingLeft,
                padding.top + insets.systemWindowInsetTop,
                v.paddingRight,
                v.paddingBottom
            )
        }

        // On the first view, the list takes both top and bottom insets and records the top value.
        // For example, padding.top 8 plus an inset of 24 stores 32.
        if (systemBarHeight == null) {
            Timber.d("System bar height is null")
            viewBinding.soundRV.doOnApplyWindowInsets { v, insets, padding ->
                v.setPadding(
                    v.paddingLeft,
                    padding.top + insets.systemWindowInsetTop,
                    v.paddingRight,
                    padding.bottom + insets.systemWindowInsetBottom
                )
                systemBarHeight = padding.top + insets.systemWindowInsetTop
            }
        } else {
            // On later views, the stored top value is applied directly and only the bottom padding
            // still follows insets.
            systemBarHeight?.let { height ->
                viewBinding.soundRV.setPadding(
                    viewBinding.soundRV.paddingLeft,
                    height,
                    viewBinding.soundRV.paddingRight,
                    viewBinding.soundRV.paddingBottom
                )
            }
            viewBinding.soundRV.doOnApplyWindowInsets { v, insets, padding ->
                v.setPadding(
                    v.paddingLeft,
                    v.paddingTop,
                    v.paddingRight,
                    padding.bottom + insets.systemWindowInsetBottom
                )
            }
        }

        // Search opens by navigation only when allowed. Otherwise the field loses its compound
        // drawables.
        if (appConfiguration.canSearch) {
            viewBinding.searchEditText.setOnClickListener {
                val extras = FragmentNavigatorExtras()
                findNavController().navigateSafe(R.id.toSearch, null, null, extras)
            }
        } else {
            viewBinding.searchEditText.setCompoundDrawables(null, null, null, null)
        }

        // Runs after the search block, so fullApp removes the search listener and drawables even
        // when canSearch is true.
        if (appConfiguration.fullApp) {
            viewBinding.settingsButton.isGone = true
            viewBinding.searchEditText.setOnClickListener(null)
            viewBinding.searchEditText.setCompoundDrawables(null, null, null, null)
        }

        viewBinding.root.setTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionStarted(
                motionLayout: MotionLayout?,
                startId: Int,
                endId: Int,
            ) {
                // NO-OP
            }

            override fun onTransitionChange(
                motionLayout: MotionLayout?,
                startId: Int,
                endId: Int,
                progress: Float,
            ) {
                // A positive delta means the layout is moving toward its end state, and a negative
                // one means it is moving back. Zero changes nothing.
                val delta = progress - transitionState

                // A nonzero resolved value for invertedSystemBarColor is what allows dark status
                // bar icons to be toggled.
                val value = TypedValue()
                motionLayout?.context?.theme?.resolveAttribute(
                    R.attr.invertedSystemBarColor,
                    value,
                    true
                )

                // Window changes are posted to the next animation frame. The posted block captures
                // progress, delta and value from this call.
                motionLayout?.postOnAnimation {
                    when {
                        delta > 0 -> {
                            // Moving forward: above 0.99 the status bar takes the systembar color,
                            // and above 0.8 it switches to light mode. Moving back reverses this:
                            // below 0.99 the bar turns transparent, and below 0.8 light mode is
                            // cleared.
                            if (progress > 0.99) {
                                activity?.window?.statusBarColor = ContextCompat.getColor(
                                    motionLayout.context,
                                    R.color.systembar
                                )
                            }
                            if (progress > 0.8 && value.data != 0) {
                                motionLayout.setLightStatusBar()
                            }
                        }
                        delta < 0 -> {
                            if (progress < 0.99) {
                                activity?.window?.statusBarColor = ContextCompat.getColor(
                                    motionLayout.context,
                                    android.R.color.transparent
                                )
                            }
                            if (progress < 0.8 && value.data != 0) {
                                motionLayout.clearLightStatusBar()
                            }
                        }
                    }
                }

                // Stored after posting, so the next callback measures its delta against this
                // progress.
                transitionState = progress
            }

            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                // NO-OP
            }

            override fun onTransitionTrigger(
                motionLayout: MotionLayout?,
                triggerId: Int,
                positive: Boolean,
                progress: Float,
            ) {
                // NO-OP
            }
        })

        // Navigation bar color is set only on API 23 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity?.window?.navigationBarColor = ContextCompat.getColor(requireContext(), R.color.navbar)
        }

        // The status bar starts transparent, whatever the transition state is.
        activity?.window?.statusBarColor = ContextCompat.getColor(
            requireContext(),
            android.R.color.transparent
        )

        val nbCols = resources.getInteger(R.integer.nb_cols)
        val manager = GridLayoutManager(requireContext(), nbCols)

        manager.isItemPrefetchEnabled = false
        viewBinding.soundRV.layoutManager = manager
        viewBinding.soundRV.itemAnimator = CustomItemAnimator()

        // Both callbacks ignore sounds that are not playable. The first logs the sound and passes
        // it to the view model. The second logs a contextual event and opens the sheet.
        val adapter = PlaybleSoundAdapter(
            requireContext(),
            {
                if (it.isPlayable()) {
                    firebaseAnalytics.log(it)
                    viewModel.soundClicked(it)
                }
            },
            {
                if (it.isPlayable()) {
                    firebaseAnalytics.contextualSound(it)
                    displayContextualSheet(it)
                }
            },
        )
        // Stable ids let RecyclerView and the item animator match rows across update calls.
        adapter.setHasStableIds(true)
        viewBinding.soundRV.adapter = adapter

        // With nb_cols of 3, a view-type-0 item spans all 3 columns and every other item takes 1.
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // View type 0 takes the whole row
                return if (adapter.getItemViewType(position) == 0) {
                    manager.spanCount
                } else {
                    1
                }
            }
        }

        loadingView?.isGone = true

        // A null list is ignored. The list is scrolled to the top only while the MotionLayout
        // rests in its expanded state.
        viewModel.sounds.observe(
            viewLifecycleOwner,
            object : Observer<List<Sound>?> {
                override fun onChanged(t: List<Sound>?) {
                    t?.let {
                        (viewBinding.soundRV.adapter as? PlaybleSoundAdapter)?.update(
                            t
                        )
                        if (viewBinding.root.currentState == R.id.expanded) {
                            viewBinding.soundRV.scrollToPosition(0)
                        }
                    }
                }
            }
        )

        viewBinding.settingsButton.setOnClickListener {
            showSettings()
        }

        // Called after the observer is registered, so the fetched result reaches the adapter.
        viewModel.fetchSounds()
    }

    /**
     * Navigates through the generated directions with the sound as argument, using navigateSafe
     * rather than a plain navigate call.
     */
    private fun displayContextualSheet(sound: Sound) {
        findNavController().navigateSafe(
            MainFragmentDirections.showContextSheet(
                sound
            )
        )
    }
}
