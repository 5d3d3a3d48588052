/*
 * Holds the Sound list behind a RecyclerView adapter and replaces it through update. update diffs
 * the current mDataset against the new list, swaps mDataset, then dispatches the computed changes.
 * Items match by res; contents match when path, favorite flag, playlist position and whether
 * localCount is zero all agree.
 */
package fr.lannevo.lexi.ui.adapters

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import fr.lannevo.lexi.model.Sound

abstract class DiffUtilAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    protected var mDataset: List<Sound> = emptyList()

    /**
     * Created once, without locking, and reused by every update, which sets newList before each
     * diff.
     */
    private val diffCallback by lazy(LazyThreadSafetyMode.NONE) {
        DiffCallback()
    }

    fun update(list: List<Sound>) {
        diffCallback.newList = list
        // mDataset must still hold the old list while calculateDiff runs, because the callback
        // reads it as the old side. It is swapped before dispatch, so bind calls see the new data.
        DiffUtil.calculateDiff(diffCallback).also {
            mDataset = list
        }.dispatchUpdatesTo(this)
    }

    private inner class DiffCallback : DiffUtil.Callback() {

        lateinit var newList: List<Sound>

        override fun getOldListSize(): Int = mDataset.size

        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val old = mDataset[oldItemPosition]
            val new = newList[newItemPosition]
            return old.res == new.res
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val old = mDataset[oldItemPosition]
            val new = newList[newItemPosition]
            // Only zero versus non-zero counts here: a localCount going from 2 to 3 is no change,
            // but 0 to 1 is.
            val oldIsNew = old.localCount == 0
            val newIsNew = new.localCount == 0
            return old.res == new.res &&
                    old.cachedFilePath == new.cachedFilePath &&
                    old.isFavorite == new.isFavorite &&
                    old.playlistPosition == new.playlistPosition &&
                    oldIsNew == newIsNew
        }
    }
}
