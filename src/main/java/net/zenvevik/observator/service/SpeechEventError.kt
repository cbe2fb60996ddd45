/*
 * Error speech event with the same nullable utterance id as the done event.
 */
package net.zenvevik.observator.service

data class SpeechEventError(
    val utteranceId: String?
) : SpeechEvent()
