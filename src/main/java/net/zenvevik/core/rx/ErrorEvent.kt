/*
 * Carries one request's failure, held as pending until it is retried or failed.
 */
package net.zenvevik.core.rx

data class ErrorEvent(
        override val tag: String,
        override val eventId: String,
        val throwable: Throwable
) : InterceptorEvent()
