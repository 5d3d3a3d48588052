package fr.lannevo.lexi.ui.adapters

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import java.util.HashMap

/**
 * Définit l'animation de changement des items de l'adapter (scale et alpha).
 */
class CustomItemAnimator : DefaultItemAnimator() {
    /**
     * Dans cette map on conserve pour chaque item de la liste une référence vers l'animateur qui
     * l'anime. Cela permet de :
     *
     *  - stocker chaque animateur pour pouvoir les cancel en cas d'utilisation
     *  - empêcher le garbage collector de supprimer les animateurs avant la fin de leur animation
     */
    var animatorMap: HashMap<RecyclerView.ViewHolder, AnimatorInfo> = HashMap()

    /**
     * Enregistre les informations de la vue avant mise à jour du layout.
     * Voir [SoundItemInfo]
     *
     * @param viewHolder le viewHolder de l'item
     */
    override fun recordPreLayoutInformation(
        state: RecyclerView.State,
        viewHolder: RecyclerView.ViewHolder,
        @AdapterChanges changeFlags: Int,
        payloads: List<Any>
    ): RecyclerView.ItemAnimator.ItemHolderInfo {
        // Pre and post infos come from the same holder, so their difference is what animateChange
        // animates. For example, a scale of 1f before and 0.9f after shrinks the item from 1 to
        // 0.9.
        return SoundItemInfo().setFrom(viewHolder)
    }

    /**
     * Enregistre les informations de la vue après mise à jour du layout.
     * Voir [SoundItemInfo]
     *
     * @param viewHolder le viewHolder de l'item
     */
    override fun recordPostLayoutInformation(
        state: RecyclerView.State,
        viewHolder: RecyclerView.ViewHolder
    ): RecyclerView.ItemAnimator.ItemHolderInfo {
        return SoundItemInfo().setFrom(viewHolder)
    }

    /**
     * Réutilise toujours le viewHolder déjà attaché, voir [animateChange]
     */
    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean {
        // Returning true makes RecyclerView pass the same holder as oldHolder and newHolder, so
        // one view animates from its old values to its new ones.
        return true
    }

    /**
     * Définit l'animation de changement d'un item. L'animation fonctionne de la manière suivante :
     *
     *  1. On récupère les informations avant et après du changement de l'item
     *  2. On créé un listener pour chaque animation qui va modifier leur état (déclenché par
     *     [overallAnim])
     *  3. On démarre [overallAnim] qui va gérer l'orchestration des différentes animations
     *
     *  @param oldHolder l'ancienne vue qui va être changée par la nouvelle
     *  @param newHolder la vue qui remplace celle de la liste
     *  @param preInfo les données avant le changement (l'ancien élément de la liste)
     *  @param postInfo les données après le changement (le nouvel élément de la liste)
     */
    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder,
        newHolder: RecyclerView.ViewHolder,
        preInfo: ItemHolderInfo,
        postInfo: ItemHolderInfo
    ): Boolean {
        // These casts throw ClassCastException if the holder or infos are of another type, so this
        // animator only fits the UselessViewHolder adapter.
        val viewHolder = newHolder as PlaybleSoundAdapter.UselessViewHolder
        val preData = preInfo as SoundItemInfo
        val postData = postInfo as SoundItemInfo

        // On aura donc 1 animateur pour :
        //  - l'animation de scaleX
        //  - l'animation de scaleY
        //  - l'animation de l'alpha
        val scaleXAnim = ObjectAnimator.ofFloat(viewHolder.itemView, View.SCALE_X, preData.scale, postData.scale)
        val scaleYAnim = ObjectAnimator.ofFloat(viewHolder.itemView, View.SCALE_Y, preData.scale, postData.scale)
        // Alpha is applied to the container, not to itemView, while the scale applies to the whole
        // item.
        val alphaAnim = ObjectAnimator.ofFloat(viewHolder.container, View.ALPHA, preData.alpha, postData.alpha)

        // Ajout d'un listener sur la première qui va être déclenché dans ses méthodes onAnimationStart
        // et onAnimationEnd
        scaleXAnim.addListener(object : AnimatorListenerAdapter() {
            // Snapping to the recorded pre-layout values makes the animation start from the old
            // state, even if rebinding already set the view to its new state.
            override fun onAnimationStart(animation: Animator) {
                viewHolder.itemView.scaleX = preData.scale
                viewHolder.itemView.scaleY = preData.scale
            }

            // Both scale axes are set here, so the final scale holds even if the animation is
            // cancelled midway.
            override fun onAnimationEnd(animation: Animator) {
                viewHolder.itemView.scaleX = postData.scale
                viewHolder.itemView.scaleY = postData.scale
            }
        })

        // Ajout d'un listener sur l'animation de l'alpha qui va être déclenché dans ses méthodes
        // onAnimationStart et onAnimationEnd
        alphaAnim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                viewHolder.container.alpha = preData.alpha
            }

            override fun onAnimationEnd(animation: Animator) {
                viewHolder.container.alpha = postData.alpha
            }
        })

        // Permet de faire 2 choses :
        // 1. Jouer ces 2 animations en même temps grâce à la méthode [playTogether]
        // 2. Stocker une référence vers cette animation pour que le Garbage Collector ne
        //    l'enlève pas avant la fin de son éxecution
        val scaleAnim = AnimatorSet()
        scaleAnim.playTogether(scaleXAnim, scaleYAnim)

        // On va utiliser le même principe que pour [scaleAnim] avec l'animation de l'alpha
        val overallAnim = AnimatorSet()
        overallAnim.playTogether(scaleAnim, alphaAnim)

        // Ajout d'un listener sur l'animation globale pour indiquer à l'adapter : La vue X a
        // fini son animation.
        //
        // Et puis aussi mettre à jour la map [animatorMap]
        overallAnim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                dispatchAnimationFinished(newHolder)
                animatorMap.remove(newHolder)
            }
        })

        // Cancelling triggers the old set's onAnimationEnd, which dispatches finished and removes
        // the map entry. This must run before the new entry is stored, or that listener would
        // remove the new one.
        animatorMap[newHolder]?.let {
            it.overallAnim.cancel()
            animatorMap.remove(newHolder)
        }

        // The entry stays until overallAnim ends, which keeps the animators referenced and lets a
        // later change on the same holder cancel them.
        animatorMap[newHolder] = AnimatorInfo(overallAnim, scaleXAnim, scaleYAnim, alphaAnim)

        // Vu que c'est la méthode parent qui devrait s'occuper de faire commencer ces animations
        // mais ici on doit le faire à la main.
        //
        // Note : On override la méthode [canReuseUpdatedViewHolder] pour avertir la vue de
        // réutiliser le [viewHolder] déjà attaché et non pas d'en forceer un nouveau.
        overallAnim.start()

        // Under the ItemAnimator contract, returning true asks for a later runPendingAnimations
        // call. dispatchAnimationFinished is sent by overallAnim's end listener.
        return true
    }

    /**
     * Classe permettant de garder une trace des différents animateurs d'un élément de la liste.
     *
     * Utilisée pour conserver une référence vers des animateurs le temps de leur utilisation
     *
     * @param overallAnim l'animateur global qui s'occupe de tout
     * @param scaleXAnimator l'animateur pour le scaleX
     * @param scaleYAnimator idem avec scaleY
     * @param alphaAnimator idem mais avec l'alpha
     */
    inner class AnimatorInfo(
        internal var overallAnim: Animator,
        internal var scaleXAnimator: ObjectAnimator,
        internal var scaleYAnimator: ObjectAnimator,
        internal var alphaAnimator: ObjectAnimator
    )

    /**
     * Permet de stocker les informations de l'état d'un [View] pour le processus des animations de
     * type [CHANGE][animateChange]. C'est en quelque sorte une classe qui permet de symboliser l'état
     * d'une vue avant/après sa mise à jour par l'adapter.
     *
     * On initialise ces données par défaut en utilisant des structures définies par défaut. Ces dernières
     * seront override selon la configuration de la vue associée au viewHolder ([setFrom]).
     *
     * @param scale la valeur du scale de la View
     * @param background le background de la View
     * @param alpha l'alpha de la View
     */
    inner class SoundItemInfo : RecyclerView.ItemAnimator.ItemHolderInfo() {
        /**
         * These defaults stay in place when setFrom gets a holder that is not a UselessViewHolder.
         */
        var scale: Float = 1f
        var background: Drawable? = null
        var alpha: Float = 1f

        /**
         * Set les propriétés de cet [SoundItemInfo] à partir des propriétés de la view [holder]
         *
         * @param holder le viewHolder de la view dont on set les propriétés
         */
        override fun setFrom(holder: RecyclerView.ViewHolder): ItemHolderInfo {
            if (holder is PlaybleSoundAdapter.UselessViewHolder) {
                scale = holder.itemView.scaleX
                background = holder.itemView.background
                alpha = holder.container.alpha
            }

            // super.setFrom still records the item bounds (left, top, right, bottom).
            return super.setFrom(holder)
        }
    }
}
