/*
 * Base of events that interceptors publish; toString shows only the class name and eventId.
 */
package net.zenvevik.observator.util

sealed class InterceptorEvent {
    abstract val eventId: String

    override fun toString(): String {
        return "${javaClass.simpleName}{eventId='$eventId'}"
    }
}
