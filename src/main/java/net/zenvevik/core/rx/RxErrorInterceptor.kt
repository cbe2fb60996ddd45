package net.zenvevik.core.rx

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.PublishProcessor
import io.reactivex.processors.UnicastProcessor
import io.reactivex.subjects.PublishSubject
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Repeat failed rx request when retry/fail signal is emitted.
 *
 * Errors are emitted on the [errors] flowable and can optionally be filtered to stop retries.
 *
 * Each rx subscription that requires error handling has to use the [register] method instead
 * of subscribing directly to error flowable.
 *
 * The same interceptor instance should be used to register errors and handle the signal emits.
 *
 * The pending failed requests will be emitted when subscribing to [errors].
 */
class RxErrorInterceptor constructor(private val filter: ((Throwable) -> Boolean)? = null) {

    /**
     * A null requestId targets every request; a null throwable means retry, otherwise fail with
     * it.
     */
    private class Signal(val requestId: String?, val throwable: Throwable?)

    private val eventsProcessor = PublishProcessor.create<InterceptorEvent>().toSerialized()
    /**
     * Serialized because retry and fail may be called from several threads at once.
     */
    private val signalProcessor = PublishSubject.create<Signal>().toSerialized()
    /**
     * Serialized because error streams from several registrations may emit concurrently.
     */
    private val errorProcessor = UnicastProcessor.create<ErrorEvent>().toSerialized()
    private val pendingRequests = ConcurrentHashMap<String, ErrorEvent>()

    init {
        /**
         * Errors reach the shared events stream only through this subscription.
         */
        errorProcessor.subscribe { eventsProcessor.onNext(it) }
    }

    fun events(): Flowable<InterceptorEvent> {
        // Pending errors are replayed first, so late subscribers still see requests awaiting a
        // retry or fail.
        return eventsProcessor
                .startWith(pendingRequests.values)
                .onBackpressureBuffer()
    }

    fun errors(): Flowable<ErrorEvent> {
        return events()
                .filter { it is ErrorEvent }
                .cast(ErrorEvent::class.java)
    }

    /**
     * Register errors interceptor.
     * Should be used right after the request previous to applying any other operators (map, filter, etc.)
     */
    fun register(tag: String, errors: Flowable<Throwable>): Flowable<Any> {
        val eventId = UUID.randomUUID().toString()
        val disposable = errors.subscribe {
            // A rejected error fails the request at once instead of waiting for a signal.
            if (filter != null && !filter.invoke(it)) {
                fail(eventId, FilterException(it))
                return@subscribe
            }
            ErrorEvent(tag, eventId, it).apply {
                pendingRequests[eventId] = this
                errorProcessor.onNext(this)
            }
        }
        return Flowable.create<Any>({ emitter ->
            val signalDisposable = signalProcessor
                    .filter { it.requestId == null || it.requestId == eventId }
                    .filter { pendingRequests.remove(eventId) != null || it.throwable is FilterException }
                    .subscribe({
                        if (it.throwable == null) {
                            eventsProcessor.onNext(RetryStartedEvent(tag, eventId))
                            // Any emitted item makes retryWhen resubscribe to the source.
                            emitter.onNext(0)
                        } else if (it.throwable is FilterException) {
                            emitter.onError(it.throwable.cause)
                        } else {
                            emitter.onError(it.throwable)
                        }
                    })
            // Runs on cancel or termination: drop the pending entry and both subscriptions, then
            // report completion.
            emitter.setCancellable {
                pendingRequests.remove(eventId)
                signalDisposable.dispose()
                disposable.dispose()
                eventsProcessor.onNext(CompletedEvent(tag, eventId))
            }
        }, BackpressureStrategy.DROP)
    }

    /**
     * Retry all pending requests
     */
    fun retryAll() {
        signalProcessor.onNext(Signal(null, null))
    }

    /**
     * Retry request with [requestId]
     */
    fun retry(requestId: String) {
        signalProcessor.onNext(Signal(requestId, null))
    }

    /**
     * Fail all pending requests with [throwable]
     */
    fun failAll(throwable: Throwable) {
        signalProcessor.onNext(Signal(null, throwable))
    }

    /**
     * Fail request with [requestId] with [throwable]
     */
    fun fail(requestId: String, throwable: Throwable) {
        signalProcessor.onNext(Signal(requestId, throwable))
    }

}

val defaultErrorInterceptor = RxErrorInterceptor()

fun <T> Single<T>.installInterceptor(handler: RxErrorInterceptor, tag: String = "default"): Single<T> {
    // Each failure waits for a retry or fail signal from handler.
    return this.retryWhen { handler.register(tag, it) }
}
