/*
 * Wraps a suspending loader in a flow that caches its latest result and loads lazily when first
 * collected. Every path writes into one shared flow of Result values, so collectors see the newest
 * success or have the newest failure thrown to them. update and reload cancel any running load
 * before writing. A mutex and the hasValue flag stop concurrent collectors from starting duplicate
 * loads.
 */
package net.zenvevik.observator.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

fun <T> reactive(scope: CoroutineScope, block: suspend () -> T): ReactiveValueFlow<T> {
    // Replay of one with DROP_OLDEST means a late collector gets only the newest result, and emit
    // never suspends.
    val channel = MutableSharedFlow<Result<T>>(1, 0, BufferOverflow.DROP_OLDEST)
    val lock = Mutex()
    var job: Job? = null
    var hasValue: Boolean = false

    suspend fun computeInitialValue() {
        val result = runCatching { block() }

        result.exceptionOrNull()?.let { error ->
            if (!scope.isActive)
                return
            hasValue = false
            channel.emit(Result.failure(error))
        }

        if (result.isSuccess) {
            hasValue = true
            channel.emit(result)
        }
    }

    // Starts loading the value unless one is present or a load is already running.
    fun ensureValue() {
        if (hasValue) return

        if (job == null || job?.isActive == false) {
            scope.launch {
                lock.withLock {
                    // Checked again under the lock, since another ensureValue call may have
                    // finished or started a load while this one waited.
                    if (hasValue) return@launch
                    if (job == null || job?.isActive == false) {
                        job = launch { computeInitialValue() }
                    }
                }
            }
        }
    }

    return object : ReactiveValueFlow<T>() {
        override fun update(value: T) {
            scope.launch {
                job?.cancel()
                lock.withLock {
                    hasValue = true
                    channel.emit(Result.success(value))
                }
            }
        }

        override fun reload() {
            scope.launch {
                job?.cancel()
                lock.withLock {
                    job = launch { computeInitialValue() }
                }
            }
        }

        override suspend fun collectSafely(collector: FlowCollector<T>) {
            ensureValue()
            // A stored failure is rethrown here, ending this collection with the loader's error.
            channel.collect { collector.emit(it.getOrThrow()) }
        }
    }
}
