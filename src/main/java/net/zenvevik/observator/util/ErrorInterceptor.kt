package net.zenvevik.observator.util

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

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
