/*
 * Binds a list of Sound items to grid cells of a RecyclerView and styles each cell by its playlist
 * position, favourite flag, local count and playability. onCreateViewHolder inflates a layout,
 * UselessViewHolder looks up its child views once, and onBindViewHolder resets every property it
 * may change before applying at most one state: playing, queued or favourite. The two theme
 * colours are resolved once from the context and reused on every bind. Clicks and long clicks
 * reach the two lambdas only for playable sounds.
 */
package fr.lannevo.lexi.ui.adapters

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

import fr.lannevo.lexi.R
import fr.lannevo.lexi.model.Sound

import timber.log.Timber

/**
 * Adapter for the grid view
 */
class PlaybleSoundAdapter(
    context: Context,
    private val clickListener: (Sound) -> Unit,
    private val longClickListener: (Sound) -> Unit,
) : DiffUtilAdapter<PlaybleSoundAdapter.UselessViewHolder>() {
    /**
     * Ids come from the sound resource's hash, so two items with the same res share an id.
     */
    override fun getItemId(position: Int) = mDataset[position].res.hashCode()
        .toLong() // Stable id based on the sound resource

    /**
     * Resolved on first access and then cached, so the value stays fixed for the adapter's
     * lifetime.
     */
    val textColor: Int by lazy {
        TypedValue().also {
            context.theme.resolveAttribute(R.attr.colorOnSurface, it, true)
        }.data
    }

    val primaryColor: Int by lazy {
        TypedValue().also {
            context.theme.resolveAttribute(R.attr.colorPrimary, it, true)

        }.data
    }

    /**
     * Every position reports type 1, so onCreateViewHolder takes its else branch and inflates the
     * cell layout.
     */
    override fun getItemViewType(position: Int): Int {
        return 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UselessViewHolder {
        return when (viewType) {
            0 -> {
                UselessViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.sound_grid_header, parent, false)
                )
            }
            else -> {
                UselessViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.sound_grid_cell, parent, false)
                )
            }
        }
    }

    override fun onBindViewHolder(holder: UselessViewHolder, position: Int) {
        val container = holder.container
        val infoText = holder.infoText
        val countLabel = holder.countLabel
        val lockView = holder.lockView
        val newFlag = holder.newFlag
        val playImage = holder.playImage

        with(mDataset[position]) {
            // Stores the bound Sound on the cell view, replacing whatever a recycled cell held.
            holder.view.tag = mDataset[position]

            container.clipToOutline = true
            infoText.text = name

            // Resolved on every bind, unlike the two lazy colours; the block also sets the default
            // text colour, which the branches below may override.
            val onPrimarySurface = TypedValue().also {
                container.context.theme.resolveAttribute(R.attr.colorOnPrimarySurface, it, true)
                infoText.setTextColor(textColor)
            }

            // Reset the view
            countLabel.visibility = View.GONE
            lockView.visibility = View.GONE
            // Cells are recycled, so scale, z and background are restored here because the playing
            // and queued branches change them.
            holder.view.scaleX = 1f
            holder.view.scaleY = 1f
            holder.view.z = 1f
            container.setBackgroundResource(R.drawable.rip_cell_std)

            // A new drawable on each bind means no looping callback from a previous item stays
            // attached to the image; create can return null, hence the safe calls.
            val avd = AnimatedVectorDrawableCompat.create(container.context, R.drawable.avd_sound)
            playImage.setImageDrawable(avd)
            avd?.stop()
            // The new flag shows only when localCount is zero.
            newFlag.visibility = if (localCount == 0) View.VISIBLE else View.GONE
            playImage.visibility = View.GONE
            // The first matching branch wins, so a favourite that is also queued gets only the
            // queued styling.
            when {
                playlistPosition != null && playlistPosition == 0 -> {
                    container.setBackgroundResource(R.drawable.sh_cell_play)
                    infoText.setTextColor(onPrimarySurface.data)
                    holder.view.scaleX = 1.1f
                    holder.view.scaleY = 1.1f
                    holder.view.z = 1.1f
                    // Starting again from the end callback loops the animation; the post defers
                    // the restart until the callback has returned.
                    avd?.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                        override fun onAnimationEnd(drawable: Drawable) {
                            playImage.post { avd.start() }
                        }
                    })
                    avd?.start()

                    playImage.visibility = View.VISIBLE
                }
                // For example, playlistPosition 3 shrinks the cell to 0.85, lowers it to z 0.8,
                // greys the background at alpha 140 of 255 and shows "3".
                playlistPosition != null -> {
                    Timber.d("Sound $res is in position $playlistPosition")
                    holder.view.z = 0.8f
                    holder.view.scaleX = 0.85f
                    holder.view.scaleY = 0.85f

                    playlistPosition.let {
                        container.setBackgroundResource(R.drawable.round_fill_grey)
                        val bg = container.background
                        bg.alpha = 140
                        countLabel.text = it.toString()
                        countLabel.visibility = View.VISIBLE

                    }
                }
                isFavorite -> {
                    infoText.setTextColor(primaryColor)
                    container.setBackgroundResource(R.drawable.sh_cell_fav)
                }
            }
            // Non-playable sounds lose both listeners and drop to 40% opacity; playable ones set
            // alpha back to 1 since a recycled cell may have been dimmed.
            if (!isPlayable()) {
                container.setOnClickListener(null)
                container.setOnLongClickListener(null)
                container.alpha = .4f
            } else {
                container.alpha = 1f
                container.setOnClickListener {
                    clickListener(this)
                }
                container.setOnLongClickListener {
                    longClickListener(this)
                    // Returning true consumes the long press.
                    true
                }
            }
        }
    }


    override fun getItemCount(): Int  {
        return mDataset.size
    }

    /**
     * Child views are looked up once when the holder is created, so each bind reuses them instead
     * of searching the view tree.
     */
    inner class UselessViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val container: View = view.findViewById(R.id.sound_container)
        val infoText: TextView = view.findViewById(R.id.info_text)
        val countLabel: TextView = view.findViewById(R.id.count)
        val lockView: View = view.findViewById(R.id.lock)
        val newFlag: View = view.findViewById(R.id.newFlag)
        val playImage: ImageView = view.findViewById(R.id.sound_image)
    }
}
