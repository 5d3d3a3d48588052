package fr.lannevo.utils.di

import androidx.fragment.app.Fragment
import dagger.MapKey
import kotlin.reflect.KClass

/**
 * Map key of a fragment binding: the fragment's class.
 */
@MapKey
annotation class FragmentKey(val value: KClass<out Fragment>)
