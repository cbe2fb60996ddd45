/*
 * Counts overlapping loading and working operations, so loading and working stay true until every
 * started operation has ended. Each start returns a new token from one shared counter and sends a
 * bindable notification only on the change from zero to one. Passing that token back decrements
 * the count once and notifies on the change back to zero. For example, two startLoading calls
 * return tokens 1 and 2 and notify once; doneLoading(1) leaves the count at 1 without notifying;
 * doneLoading(2) brings it to 0 and notifies.
 */
package net.zenvevik.base

import androidx.databinding.Bindable
import androidx.databinding.PropertyChangeRegistry
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import net.zenvevik.core.BR
import net.zenvevik.core.binding.NotifyPropertyChange

class ViewModelState : NotifyPropertyChange {
    override val propertyChangeRegistry = PropertyChangeRegistry()

    private val counter = AtomicInteger(0)
    /**
     * Removing a token on completion makes a repeated or unknown token a no-op, so one operation
     * can't decrement twice.
     */
    private val tokens = ConcurrentHashMap<Int, String>()

    private val loadingCounter = AtomicInteger(0)
    private val workingCounter = AtomicInteger(0)

    @get:Bindable
    val loading: Boolean get() = loadingCounter.get() != 0

    @get:Bindable
    val working: Boolean get() = workingCounter.get() != 0

    fun startLoading(tag: String = ""): Int = counter.incrementAndGet().also {
        tokens[it] = tag
        if (loadingCounter.getAndIncrement() == 0) notifyPropertyChanged(BR.loading)
    }

    fun doneLoading(token: Int) {
        if (tokens.remove(token) == null) return
        // The compare-and-set loop retries under concurrent updates and never takes the count
        // below zero.
        while (true) {
            val c = loadingCounter.get()
            if (c > 0) {
                if (loadingCounter.compareAndSet(c, c - 1)) {
                    if ((c - 1) == 0) notifyPropertyChanged(BR.loading)
                    return
                }
            } else return
        }
    }

    fun startWorking(tag: String = ""): Int = counter.incrementAndGet().also {
        tokens[it] = tag
        if (workingCounter.getAndIncrement() == 0) notifyPropertyChanged(BR.working)
    }

    fun doneWorking(token: Int, silent: Boolean = false) {
        if (tokens.remove(token) == null) return
        while (true) {
            val c = workingCounter.get()
            if (c > 0) {
                if (workingCounter.compareAndSet(c, c - 1)) {
                    // With silent set, working can become false without any notification.
                    if (!silent && (c - 1) == 0) notifyPropertyChanged(BR.working)
                    return
                }
            } else return
        }
    }
}
