package net.zenvevik.observator.util

import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onSubscription

// Runs block until it completes; every failure except cancellation waits for the interceptor to signal a retry.
suspend fun <T> withInterceptor(interceptor: InterceptorEmitter, block: suspend () -> T): T {
    while (true) {
        try {
            return block()
        } catch (e: Throwable) {
            // Rethrown so cancelling the coroutine stops the loop instead of waiting for a retry.
            if (e is CancellationException) throw e
            interceptor.awaitRetry(e)
        }
    }
}

inline fun <T> Flow<T>.installInterceptor(interceptor: InterceptorEmitter): Flow<T> = flow {
    // After a retry the upstream is collected again from its start, so earlier values are emitted
    // again.
    withInterceptor(interceptor) { emitAll(this@installInterceptor) }
}

/**
 * Emitted for each failure that waits for a retry; eventId identifies that waiting call.
 */
data class ErrorEvent(
    override val eventId: String,
    val throwable: Throwable
) : InterceptorEvent()

/**
 * Flow counterpart of core's RxErrorInterceptor: a failure accepted by [filter] is published on
 * [errors] and its call suspends until [retryAll]; any other failure is rethrown at once.
 */
class ErrorInterceptor(private val filter: (Throwable) -> Boolean = { true }) : InterceptorEmitter {

    private val errorEvents = MutableSharedFlow<ErrorEvent>(extraBufferCapacity = 64)
    private val signals = MutableSharedFlow<Signal>(extraBufferCapacity = 64)
    private val pendingErrors = ConcurrentHashMap<String, ErrorEvent>()

    override fun accepts(throwable: Throwable) = filter(throwable)

    override suspend fun awaitRetry(throwable: Throwable) {
        if (!accepts(throwable)) throw throwable
        val event = ErrorEvent(UUID.randomUUID().toString(), throwable)
        try {
            // The error is published only once this call listens for signals, so a retry sent in
            // reply to it cannot be missed.
            val signal = signals
                .onSubscription {
                    pendingErrors[event.eventId] = event
                    errorEvents.emit(event)
                }
                .first { it.eventId == null || it.eventId == event.eventId }
            when (signal) {
                is RetrySignal -> Unit
                is FailSignal -> throw signal.throwable
            }
        } finally {
            pendingErrors.remove(event.eventId)
        }
    }

    /**
     * Errors still waiting for a retry are replayed first, so a late collector sees them too.
     */
    fun errors(): Flow<ErrorEvent> =
        errorEvents.onSubscription { pendingErrors.values.forEach { emit(it) } }

    /**
     * Resumes every call waiting for a retry; each reruns its block.
     */
    fun retryAll() {
        signals.tryEmit(RetrySignal(null))
    }

    override fun plus(other: InterceptorEmitter): InterceptorEmitter = CombinedInterceptor(this, other)
}

/**
 * Hands each failure to the first of the two that accepts it; one neither accepts is rethrown by
 * the second.
 */
private class CombinedInterceptor(
    private val first: InterceptorEmitter,
    private val second: InterceptorEmitter
) : InterceptorEmitter {
    override fun accepts(throwable: Throwable) = first.accepts(throwable) || second.accepts(throwable)

    override suspend fun awaitRetry(throwable: Throwable) =
        if (first.accepts(throwable)) first.awaitRetry(throwable) else second.awaitRetry(throwable)

    override fun plus(other: InterceptorEmitter): InterceptorEmitter = CombinedInterceptor(this, other)
}
