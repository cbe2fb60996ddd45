/*
 * Event emitted once a registered request stops waiting for retry signals.
 */
package net.zenvevik.core.rx

data class CompletedEvent(
        override val tag: String,
        override val eventId: String
) : InterceptorEvent()
