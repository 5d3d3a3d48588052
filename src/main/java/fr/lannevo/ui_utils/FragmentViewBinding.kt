/*
 * Provides a property delegate that builds a ViewBinding from the fragment's current view and
 * keeps it in a single field tied to that view's root.
 */
package fr.lannevo.ui_utils

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Binds the fragment's view on first access, and again for each new view; the binding is dropped
 * when its view is destroyed. Only read it while the view exists.
 */
fun <T : ViewBinding> Fragment.viewBinding(bind: (View) -> T): ReadOnlyProperty<Fragment, T> =
    FragmentViewBindingDelegate(bind)

class FragmentViewBindingDelegate<T : ViewBinding>(private val bind: (View) -> T) :
    ReadOnlyProperty<Fragment, T> {

    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // requireView throws when the fragment has no view, so reading the binding outside the
        // view's lifetime fails here.
        val view = thisRef.requireView()
        // Comparing roots by identity catches a recreated view: once the fragment's view is
        // replaced, the kept binding's root differs and a new binding is made.
        binding?.let { if (it.root === view) return it }
        return bind(view).also {
            binding = it
            // One observer is added per new binding, on that view's own lifecycle, so the field is
            // cleared when that view is destroyed.
            thisRef.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    binding = null
                }
            })
        }
    }
}
