/*
 * A LiveData whose values are consumed on delivery: setValue raises a shared pending flag, and
 * each observer wrapper delivers a value only if it is the one that clears that flag.
 */
package fr.lannevo.utils

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A MutableLiveData for one-off events: each value set or posted reaches a single observer once,
 * and is not delivered again when an observer (re)subscribes later.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    /**
     * One flag for all observers, so a value reaches at most one of them.
     */
    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { value ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        }
    }

    /**
     * postValue ends here too, on the main thread.
     */
    @MainThread
    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }
}
