/*
 * Speech event that carries an utterance id, which may be null.
 */
package net.zenvevik.observator.service

data class SpeechEventDone(
    val utteranceId: String?
) : SpeechEvent()
