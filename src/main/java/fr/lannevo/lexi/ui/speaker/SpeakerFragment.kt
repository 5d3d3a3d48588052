/*
 * Shows one speaker's sounds in a grid and sends taps on playable sounds to the view model.
 * onViewCreated, which runs first, copies the speaker name from the arguments into the toolbar
 * title and the view model. onActivityCreated then builds the grid and observes the filtered list,
 * pushing each emission into the adapter.
 */
package fr.lannevo.lexi.ui.speaker

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import fr.lannevo.lexi.R
import fr.lannevo.lexi.databinding.FrgSpeakerBinding
import fr.lannevo.lexi.ui.adapters.CustomItemAnimator
import fr.lannevo.lexi.ui.adapters.PlaybleSoundAdapter
import fr.lannevo.ui_utils.viewBinding
import fr.lannevo.utils.configureBackButton
import fr.lannevo.utils.doOnApplyWindowInsets
import android.os.Bundle
import android.view.View
import javax.inject.Inject

@AndroidEntryPoint
class SpeakerFragment @Inject constructor() :
    Hilt_SpeakerFragment(R.layout.frg_speaker) {

    private val viewModel: SpeakerViewModel by viewModels()
    private val viewBinding by viewBinding(FrgSpeakerBinding::bind)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Insets are deliberately left unapplied on the toolbar
        viewBinding.toolbar.doOnApplyWindowInsets { view, inset, padding ->
        }

        viewBinding.toolbar.configureBackButton()

        activity?.window?.statusBarColor = ContextCompat.getColor(requireContext(), android.R.color.transparent)

        // The column count comes from a resource, so it can differ per configuration qualifier,
        // such as screen width or orientation.
        val nbCol = resources.getInteger(R.integer.nb_cols)

        viewBinding.recycler.apply {

            val layoutManager = GridLayoutManager(requireContext(), nbCol)
            layoutManager.isItemPrefetchEnabled = false
            setLayoutManager(layoutManager)

            itemAnimator = CustomItemAnimator()

            // Taps on sounds that are not playable are dropped here, so only playable ones reach
            // the view model; the long-click lambda just returns whether the sound is playable.
            val adapter = PlaybleSoundAdapter(requireContext(),
                { clickedSound ->
                    if (clickedSound.isPlayable()) {
                        viewModel.soundClicked(clickedSound)
                    }
                }
            ) { longClickedSound ->
                longClickedSound.isPlayable()
            }
            // This has to come before setAdapter, because RecyclerView refuses to change stable-id
            // mode once the adapter has registered observers.
            adapter.setHasStableIds(true)
            setAdapter(adapter)
        }

        viewModel.speakerSounds.observe(viewLifecycleOwner) {
            // With the safe cast, the update is skipped if there is no adapter or it is of another
            // type.
            val adapter = viewBinding.recycler.adapter as? PlaybleSoundAdapter
            adapter?.update(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no arguments nothing is set and the speaker LiveData stays empty; if the arguments
        // lack the speaker key, fromBundle throws.
        arguments?.let {
            val args = SpeakerFragmentArgs.fromBundle(it)
            viewBinding.toolbar.title = args.speaker
            viewModel.speaker.value = args.speaker
        }
    }
}
