/*
 * Base of signals sent to waiting calls; an eventId targets one call, and null targets all.
 */
package net.zenvevik.observator.util

sealed class Signal(val eventId: String?)
