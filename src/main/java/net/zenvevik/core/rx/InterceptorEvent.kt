/*
 * Closed set of interceptor events, each keyed by tag and a per-request UUID.
 */
package net.zenvevik.core.rx

sealed class InterceptorEvent {
    abstract val tag: String
    abstract val eventId: String

    override fun toString(): String {
        return "${javaClass.simpleName}{tag='$tag', eventId='$eventId'}"
    }
}
