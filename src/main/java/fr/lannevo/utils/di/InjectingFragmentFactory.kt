/*
 * Turns the class name that the fragment manager passes into a Class and uses it as the key of an
 * injected map of providers; each instantiation calls the matching provider's get.
 */
package fr.lannevo.utils.di

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import javax.inject.Inject
import javax.inject.Provider

/**
 * Builds the fragments bound in the graph through their providers, so they come injected; any
 * other fragment is created by the default factory.
 */
class InjectingFragmentFactory @Inject constructor(
    private val creators: Map<Class<out Fragment>, @JvmSuppressWildcards Provider<Fragment>>
) : FragmentFactory() {

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        val fragmentClass = FragmentFactory.loadFragmentClass(classLoader, className)
        // A class with no provider, or whose provider returns null, falls back to the default
        // reflective instantiation.
        return creators[fragmentClass]?.get() ?: super.instantiate(classLoader, className)
    }
}
