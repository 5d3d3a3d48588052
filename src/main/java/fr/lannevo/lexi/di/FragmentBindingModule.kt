/*
 * Dagger module that registers the app's fragments for injection. Every @IntoMap binding here adds
 * one entry to a single map from fragment class to fragment instance. InjectingFragmentFactory is
 * bound as the FragmentFactory type.
 */
package fr.lannevo.lexi.di

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

import fr.lannevo.lexi.home.ui.HomeFragment
import fr.lannevo.lexi.ui.speaker.SpeakerFragment
import fr.lannevo.lexi.ui.view.LoadingFragment
import fr.lannevo.lexi.ui.view.MainFragment
import fr.lannevo.lexi.ui.view.SearchFragment
import fr.lannevo.lexi.ui.view.SingleSoundFragment
import fr.lannevo.lexi.ui.view.SoundSheetFragment
import fr.lannevo.utils.di.FragmentKey
import fr.lannevo.utils.di.InjectingFragmentFactory

@Module
abstract class FragmentBindingModule {

    /**
     * Any injection point asking for FragmentFactory receives an InjectingFragmentFactory.
     */
    @Binds
    abstract fun bindFragmentFactory(factory: InjectingFragmentFactory): FragmentFactory

    /**
     * A fragment that needs injection needs its own binding of this shape, with its class as
     * FragmentKey; two bindings with the same key make Dagger fail at compile time.
     */
    @Binds
    @IntoMap
    @FragmentKey(MainFragment::class)
    abstract fun bindMainFragment(mainFragment: MainFragment): Fragment

    @Binds
    @IntoMap
    @FragmentKey(SoundSheetFragment::class)
    abstract fun bindSoundSheetFragment(soundSheetFragment: SoundSheetFragment): Fragment

    @Binds
    @IntoMap
    @FragmentKey(SingleSoundFragment::class)
    abstract fun bindSingleSoundFragment(singleSoundFragment: SingleSoundFragment): Fragment

    @Binds
    @IntoMap
    @FragmentKey(SearchFragment::class)
    abstract fun bindSearchFragment(searchFragment: SearchFragment): Fragment

    @Binds
    @IntoMap
    @FragmentKey(HomeFragment::class)
    abstract fun bindHomeFragment(homeFragment: HomeFragment): Fragment

    @Binds
    @IntoMap
    @FragmentKey(SpeakerFragment::class)
    abstract fun bindSpeakerFragment(speakerFragment: SpeakerFragment): Fragment

    /**
     * The fragment parameter type must match the FragmentKey class, or the map holds an entry
     * under the wrong key.
     */
    @Binds
    @IntoMap
    @FragmentKey(LoadingFragment::class)
    abstract fun bindLoadingFragment(loadingFragment: LoadingFragment): Fragment

}
