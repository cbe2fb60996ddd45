package net.zenvevik.observator.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * A flow that runs block once in this scope and gives every collector its result. A failure is not
 * kept: it reaches the collectors that waited for that run, and the next collection runs block
 * again.
 */
fun <T> CoroutineScope.cachedIn(block: suspend () -> T): Flow<T> {
    val lock = Mutex()
    var cached: Deferred<T>? = null
    return flow {
        val result = lock.withLock {
            // A failed (or cancelled) run counts as cancelled, so it is replaced by a new one.
            cached?.takeUnless { it.isCancelled } ?: this@cachedIn.async { block() }.also { cached = it }
        }
        emit(result.await())
    }
}
