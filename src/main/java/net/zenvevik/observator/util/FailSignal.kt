/*
 * Makes a matching waiting awaitRetry call throw throwable instead of rerunning its block.
 */
package net.zenvevik.observator.util

class FailSignal(eventId: String?, val throwable: Throwable) : Signal(eventId)
