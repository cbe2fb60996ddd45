/*
 * Sealed root for speech events, extended by the done and error events.
 */
package net.zenvevik.observator.service

sealed class SpeechEvent
