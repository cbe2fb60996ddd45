/*
 * Interceptors pick the failures they take with accepts, suspend them in awaitRetry until
 * released, and chain with plus.
 */
package net.zenvevik.observator.util

interface InterceptorEmitter {
    fun accepts(throwable: Throwable): Boolean
    suspend fun awaitRetry(throwable: Throwable)
    operator fun plus(other: InterceptorEmitter): InterceptorEmitter
}
