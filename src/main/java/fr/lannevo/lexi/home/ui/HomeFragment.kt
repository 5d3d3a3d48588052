/*
 * Shows a home screen with a toolbar kept below the status bar and a list of buttons placed under
 * that toolbar. When the activity is created, the toolbar gets window-inset top padding. The
 * list's top padding then grows by the toolbar's measured height, either at once or after the
 * toolbar's next layout. Finally the nested adapter is attached, already filled with fixed
 * strings. The adapter uses the button layout's resource id as the view type, so
 * onCreateViewHolder can inflate it directly.
 */
package fr.lannevo.lexi.home.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import fr.lannevo.lexi.R
import fr.lannevo.lexi.databinding.FrgHomeBinding
import fr.lannevo.ui_utils.viewBinding
import fr.lannevo.utils.doOnApplyWindowInsets
import javax.inject.Inject

class HomeFragment @Inject constructor() : Fragment(R.layout.frg_home) {

    private val viewBinding by viewBinding(FrgHomeBinding::bind)


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Top padding becomes the supplied padding's top plus the system window top inset, keeping
        // toolbar content clear of the status bar.
        viewBinding.toolbar.doOnApplyWindowInsets { view, insets, padding ->
            view.updatePadding(top = padding.top + insets.systemWindowInsetTop)
        }


        // Push the list below the toolbar once the toolbar height is known
        viewBinding.toolbar.apply {
            // measuredHeight is only final once the toolbar has been laid out with no layout
            // pending; otherwise the adjustment waits for the next layout pass.
            if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                // Adds to the existing padding rather than replacing it, e.g. 8px padding plus a
                // 56px toolbar gives 64px.
                viewBinding.categoriesRecycler.updatePadding(top = viewBinding.categoriesRecycler.paddingTop + this.measuredHeight)
            } else {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removing the listener first makes it one-shot, so later toolbar layouts
                        // do not add the height to the list padding again.
                        v.removeOnLayoutChangeListener(this)
                        viewBinding.categoriesRecycler.updatePadding(top = viewBinding.categoriesRecycler.paddingTop + v.measuredHeight)
                    }
                })
            }
        }
        // Items are added before the adapter is assigned, so the first layout sees them without
        // any notify call.
        viewBinding.categoriesRecycler.adapter = HomeAdapter().apply {
            dataSet.addAll(listOf("Plop", "Ok", "PAS drol","PLO","plOP","PLOPPPP","okdokod"))
        }

    }

    class HomeAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        class CategoryViewHolder(view: View) : RecyclerView.ViewHolder(view)

        class ButtonViewHolder(view: View) : RecyclerView.ViewHolder(view)

        /**
         * Mutated directly with no change notifications, so contents must be set before the
         * adapter is attached.
         */
        var dataSet = arrayListOf<Any>()

        /**
         * Returns the layout resource id as the view type; every item currently maps to the button
         * layout.
         */
        override fun getItemViewType(position: Int): Int {
            return when (dataSet[position]) {
                else -> R.layout.view_home_button
            }
        }

        override fun getItemCount(): Int = dataSet.size

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            // The view type is passed straight to inflate, so any type returned above must be a
            // valid layout id; attachToRoot is false because RecyclerView adds the view itself.
            return when (viewType) {
                else -> ButtonViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(
                            viewType,
                            parent,
                            false
                        )
                )
            }
        }

        /**
         * Reads the item but binds nothing, so each row shows the layout as inflated.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            dataSet[position]
            when (holder) {
            }
        }

    }


}
