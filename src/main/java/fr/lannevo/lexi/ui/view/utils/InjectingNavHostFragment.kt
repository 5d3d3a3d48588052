/*
 * Nav host fragment that gives its child fragment manager the injected fragment factory, so
 * fragments the navigation graph creates are built through it.
 */
package fr.lannevo.lexi.ui.view.utils

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import dagger.hilt.android.AndroidEntryPoint
import fr.lannevo.utils.di.InjectingFragmentFactory
import javax.inject.Inject

@AndroidEntryPoint
class InjectingNavHostFragment : Hilt_InjectingNavHostFragment() {

    @Inject
    protected lateinit var daggerFragmentInjectionFactory: InjectingFragmentFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        // The factory is set before super.onCreate because the nav host can create or restore
        // child fragments during that call.
        childFragmentManager.fragmentFactory = daggerFragmentInjectionFactory
        super.onCreate(savedInstanceState)
    }
}
