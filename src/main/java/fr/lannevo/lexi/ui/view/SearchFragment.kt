/*
 * Shows a search screen whose grid of sounds follows SearchViewModel. Each edit of the search
 * field goes to viewModel.search, and the view model's sounds LiveData then pushes the new list
 * into the adapter. A tap on a playable sound goes to viewModel.soundClicked, a long tap opens its
 * context menu through navigation, and the close button pops the screen. The top bar and the list
 * pad themselves by the system bars' insets.
 */
package fr.lannevo.lexi.ui.view

import android.os.Bundle
import android.view.View
import androidx.core.view.updatePadding
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import fr.lannevo.lexi.R
import fr.lannevo.lexi.databinding.FrgSearchBinding
import fr.lannevo.lexi.ui.adapters.CustomItemAnimator
import fr.lannevo.lexi.ui.adapters.PlaybleSoundAdapter
import fr.lannevo.lexi.utils.AppConfiguration
import fr.lannevo.lexi.viewmodel.SearchViewModel
import fr.lannevo.ui_utils.viewBinding
import fr.lannevo.utils.doOnApplyWindowInsets
import fr.lannevo.utils.navigateSafe
import javax.inject.Inject

@AndroidEntryPoint
class SearchFragment @Inject constructor() : Hilt_SearchFragment(R.layout.frg_search) {

    @Inject
    lateinit var appConfiguration: AppConfiguration

    private val viewModel: SearchViewModel by viewModels()
    private val viewBinding by viewBinding(FrgSearchBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each padding is the padding the view had at setup plus the current inset, so repeated
        // inset passes do not add up.
        viewBinding.topbar.doOnApplyWindowInsets { v, insets, padding ->
            v.updatePadding(top = padding.top + insets.systemWindowInsetTop)
        }
        viewBinding.soundsRV.doOnApplyWindowInsets { v, insets, padding ->
            v.updatePadding(bottom = padding.bottom + insets.systemWindowInsetBottom)
        }

        // The column count is read from a resource, so it can differ between resource
        // configurations.
        val layoutManager = GridLayoutManager(requireContext(), resources.getInteger(R.integer.nb_cols))
        layoutManager.isItemPrefetchEnabled = false
        viewBinding.soundsRV.layoutManager = layoutManager
        viewBinding.soundsRV.itemAnimator = CustomItemAnimator()

        // Sounds that are not playable ignore both taps and long taps.
        val adapter = PlaybleSoundAdapter(requireContext(),
            { clickedSound ->
                if (clickedSound.isPlayable()) {
                    viewModel.soundClicked(clickedSound)
                }
            }
        ) { longClickedSound ->
            if (longClickedSound.isPlayable()) {
                // navigateSafe does nothing when the action cannot be found from the current
                // destination or already leads there, so a second long tap while the menu is
                // showing pushes no second menu.
                findNavController().navigateSafe(SearchFragmentDirections.showContextMenu(longClickedSound))
            }
        }
        // Stable ids must be enabled before the adapter is attached.
        adapter.setHasStableIds(true)
        viewBinding.soundsRV.adapter = adapter

        // Observing with viewLifecycleOwner removes the observer when this view is destroyed, so
        // an adapter of a destroyed view is no longer fed.
        viewModel.sounds.observe(viewLifecycleOwner) {
            adapter.update(it)
        }

        // The text is copied, so the filter does not change while the field is edited.
        viewBinding.searchEditText.doOnTextChanged { text, _, _, _ ->
            viewModel.search(text?.toString().orEmpty())
        }

        // Closing pops this screen off the back stack rather than navigating to a fixed
        // destination.
        viewBinding.close.setOnClickListener {
            findNavController().popBackStack()
        }
    }
}
