/*
 * Flow whose subclasses take values through update and reload; get suspends for the first value
 * and throws if the flow ends empty.
 */
package net.zenvevik.observator.util

import kotlinx.coroutines.flow.AbstractFlow
import kotlinx.coroutines.flow.first

abstract class ReactiveValueFlow<T> : AbstractFlow<T>() {
    abstract fun update(value: T)
    abstract fun reload()

    suspend fun get(): T {
        return first()
    }
}
