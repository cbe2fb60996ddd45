/*
 * Caches a Single's successful result for all later subscribers. An error, or any item from the
 * optional invalidation source, clears the cache so that the next subscriber runs the source
 * again.
 */
package net.zenvevik.core.rx

import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.observers.DisposableObserver
import java.util.concurrent.atomic.AtomicReference

fun <T> Single<T>.cacheSuccess(invalidateHook: ObservableSource<*>? = null): Single<T> {
    val cached = AtomicReference<Single<T>?>()
    invalidateHook?.subscribe(object : DisposableObserver<Any>() {
        override fun onNext(item: Any) {
            cached.set(null)
        }

        override fun onComplete() {
        }

        override fun onError(t: Throwable) {
        }
    })
    return Single.defer {
        // Retry until this call installs its own cached source or finds one already installed
        var single: Single<T>
        do {
            val current = cached.get()
            if (current != null) {
                return@defer current
            }
            // A candidate that loses the compareAndSet race is dropped before anyone subscribes,
            // so the loop rereads the winner.
            single = this
                    .doOnError { cached.set(null) }
                    .cache()
        } while (!cached.compareAndSet(null, single))
        single
    }
}
