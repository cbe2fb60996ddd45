package net.zenvevik.observator.service

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import androidx.core.content.ContextCompat
import javax.inject.Singleton

/**
 * Reads article texts aloud with the platform TextToSpeech. One instance per app, so the screens,
 * AudioService and the push service share the media actions delegate and the utterance listener.
 */
@Singleton
class TextToSpeechService(private val context: Context) {

    /**
     * The screen that handles the notification and headset media actions.
     */
    var mediaActionsDelegate: MediaActionsDelegate? = null
        private set

    /**
     * Title of the article being read, shown in the player notification.
     */
    var title: String? = null
        private set

    private val mainHandler = Handler(Looper.getMainLooper())
    private var utteranceListener: ((SpeechEvent) -> Unit)? = null

    private var initialized = false
    // Speech asked for before the engine is ready is spoken once it is.
    private var pendingSpeech: (() -> Unit)? = null

    private val textToSpeech: TextToSpeech = TextToSpeech(context) { status ->
        initialized = status == TextToSpeech.SUCCESS
        if (initialized) pendingSpeech?.invoke()
        pendingSpeech = null
    }

    init {
        // The engine calls back on its own thread; the listener runs on the main thread because
        // the screens move their lists from it.
        textToSpeech.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
            override fun onStart(utteranceId: String?) {}

            override fun onDone(utteranceId: String?) {
                mainHandler.post { utteranceListener?.invoke(SpeechEventDone(utteranceId)) }
            }

            @Deprecated("Deprecated in Java")
            override fun onError(utteranceId: String?) {
                mainHandler.post { utteranceListener?.invoke(SpeechEventError(utteranceId)) }
            }
        })
    }

    fun isSpeaking(): Boolean = textToSpeech.isSpeaking

    fun setMediaActionDelegate(delegate: MediaActionsDelegate) {
        mediaActionsDelegate = delegate
    }

    fun setUtteranceProgressListener(listener: (SpeechEvent) -> Unit) {
        utteranceListener = listener
    }

    /**
     * Replaces whatever is being read and keeps the player notification running.
     */
    fun speak(text: String, utteranceId: String, title: String) {
        this.title = title
        if (initialized) {
            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, utteranceId)
        } else {
            pendingSpeech = { textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, utteranceId) }
        }
        startOngoingPlayerService()
    }

    fun stop() {
        pendingSpeech = null
        textToSpeech.stop()
    }

    /**
     * Starts AudioService, or makes a running one rebuild its notification.
     */
    fun startOngoingPlayerService() {
        ContextCompat.startForegroundService(context, Intent(context, AudioService::class.java))
    }

    fun stopOngoingPlayerService() {
        context.stopService(Intent(context, AudioService::class.java))
    }
}
