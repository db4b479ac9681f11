/*
 * Keeps its own set of wrapper observers beside LiveData's registry: observe and observeForever
 * register a fresh wrapper in both, setValue flags every wrapper in the set before LiveData
 * dispatches, and removeObserver takes the wrapper out of both so it is not flagged again.
 */
package app.lifecycle.events

import androidx.collection.ArraySet
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * A lifecycle-aware observable that sends only new updates after subscription.
 *
 *
 * Every observer is wrapped so that it is only called after an explicit call to setValue(); a value
 * that was set before subscribing is not delivered again.
 */
open class SingleLiveEvent<T> : MutableLiveData<T>() {
    /**
     * Wrappers reachable by setValue; one absent from this set is never flagged and never
     * delivers.
     */
    private val pendingObservers: ArraySet<SingleEventObserver<T>> = ArraySet()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val wrappedObserver = SingleEventObserver(observer)
        pendingObservers.add(wrappedObserver)
        super.observe(owner, wrappedObserver)
    }

    override fun observeForever(observer: Observer<in T>) {
        val wrappedObserver = SingleEventObserver(observer)
        pendingObservers.add(wrappedObserver)
        super.observeForever(wrappedObserver)
    }

    /**
     * Accepts either the wrapper itself or the caller's original observer; for the latter it scans
     * the set and removes only the first wrapper whose observer matches.
     */
    override fun removeObserver(observer: Observer<in T>) {
        if (observer is SingleEventObserver<*>) {
            if (pendingObservers.remove(observer)) {
                super.removeObserver(observer as SingleEventObserver<T>)
                return
            }
        }
        val each = pendingObservers.iterator()
        while (each.hasNext()) {
            val wrappedObserver = each.next()
            if (wrappedObserver.observer == observer) {
                each.remove()
                super.removeObserver(wrappedObserver)
                break
            }
        }
    }

    /**
     * Flags are set before super.setValue so the synchronous dispatch finds them; an inactive
     * observer keeps its flag and gets the latest value once it becomes active.
     */
    override fun setValue(t: T?) {
        for (each in pendingObservers) {
            each.markPending()
        }
        super.setValue(t)
    }

    private class SingleEventObserver<T> internal constructor(val observer: Observer<in T>) :
        Observer<T> {
        private var pending = false
        override fun onChanged(t: T) {
            if (pending) {
                pending = false
                observer.onChanged(t)
            }
        }

        fun markPending() {
            pending = true
        }
    }
}
