/*
 * Event emitted when a retry signal resubscribes a pending request.
 */
package net.zenvevik.core.rx

data class RetryStartedEvent(
        override val tag: String,
        override val eventId: String
) : InterceptorEvent()
