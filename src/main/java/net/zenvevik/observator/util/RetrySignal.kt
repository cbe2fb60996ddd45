/*
 * Lets matching waiting calls rerun their block; the null eventId sent by retryAll matches every
 * call.
 */
package net.zenvevik.observator.util

class RetrySignal(eventId: String?) : Signal(eventId)
