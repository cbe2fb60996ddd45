/*
 * Plays streams from a StreamSource on a cast device through CastPlayer and reports to registered
 * listeners. setSource only stores the source. playLive, playAt, next, previous and seekTo ask the
 * source for a Stream and load it as an HLS media item. Player callbacks move state through
 * WAITING, READY and FINISHED, and stop returns it to IDLE. The paused flag is kept apart from
 * state and sent with each state report. An inner Handler-based watcher sends the position to
 * listeners once a second after the player reaches READY.
 */
package net.zenvevik.frameplayer.player

import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.ViewGroup

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.cast.CastPlayer
import com.google.android.exoplayer2.ext.cast.SessionAvailabilityListener
import com.google.android.exoplayer2.source.BehindLiveWindowException
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.gms.cast.framework.CastContext
import net.zenvevik.frameplayer.player.StreamPlayer.Companion.STATE_FINISHED
import net.zenvevik.frameplayer.player.StreamPlayer.Companion.STATE_IDLE
import net.zenvevik.frameplayer.player.StreamPlayer.Companion.STATE_READY
import net.zenvevik.frameplayer.player.StreamPlayer.Companion.STATE_WAITING

/**
 * Paused is tracked separately from state.
 */
class CastStreamPlayer(castContext: CastContext) : StreamPlayer, Player.Listener {

    override val player = CastPlayer(castContext)

    private val progressWatcher = ProgressWatcher()

    private val listeners = mutableSetOf<StreamPlayerListener>()

    override var stream: Stream? = null
        private set
    private var source: StreamSource? = null
    private var currentDisplay: VideoDisplay? = null

    private var paused = true
    private var attached = false

    override val display: VideoDisplay? get() = currentDisplay
    override val isPaused get() = paused
    override val isAttached get() = attached

    /**
     * Always false for this player, whatever display is given.
     */
    override fun isAttachedTo(display: VideoDisplay): Boolean {
        return false
    }

    override val currentPosition: Long get() = player.currentPosition
    override val bufferedPosition: Long get() = player.bufferedPosition

    override val isCastSessionAvailable: Boolean get() = player.isCastSessionAvailable

    override var state: Int = STATE_IDLE

    init {
        player.playWhenReady = false
        player.addListener(this)
        player.repeatMode = Player.REPEAT_MODE_OFF
    }

    /**
     * The new listener hears the current stream, possibly null, before it is registered for later
     * events.
     */
    override fun addListener(listener: StreamPlayerListener) {
        listener.onStreamChanged(stream)
        listeners += listener
    }

    override fun removeListener(listener: StreamPlayerListener) {
        listeners -= listener
    }

    override val isStopped: Boolean get() = state == STATE_IDLE

    fun setSessionAvailabilityListener(listener: SessionAvailabilityListener?) {
        player.setSessionAvailabilityListener(listener)
    }

    /**
     * The container is not used; attaching only applies the paused flag to the cast player and
     * records the display.
     */
    override fun attach(display: VideoDisplay, container: ViewGroup) {
        player.playWhenReady = !isPaused
        currentDisplay = display
        sendDisplayAttached(display)
    }

    override fun detach(display: VideoDisplay?) {
        currentDisplay = null
        sendDisplayDetached(display)
    }

    /**
     * An equal source is ignored. A different one first stops any playback, and nothing plays
     * until a play method is called.
     */
    override fun setSource(source: StreamSource) {
        if (this.source == source) {
            return
        }
        if (state != STATE_IDLE) {
            stop()
        }
        this.source = source
    }

    override fun playLive() {
        // resume comes first so playWhenReady is already true when the new item is prepared; with
        // no source, playStream(null) clears the stream.
        resume()
        playStream(source?.live())
    }

    override fun playAt(startTime: Long) {
        resume()
        playStream(source?.seekTo(null, startTime))
    }

    override fun next() {
        // The position goes to the source in whole seconds, so 125400 ms becomes 125. When there
        // is no source or no next stream, playback stops.
        source?.next(stream, currentPosition / 1000)?.let { playStream(it) } ?: run {
            stop()
        }
    }

    override fun previous() {
        source?.prev(stream, currentPosition / 1000)?.let { playStream(it) } ?: run {
            stop()
        }
    }

    override fun stop() {
        player.stop()
        paused = true
        updateState(STATE_IDLE)
    }

    override fun resume() {
        paused = false
        player.playWhenReady = true
        // State is unchanged but reported again so listeners see the new paused flag.
        updateState(state)
    }

    override fun pause() {
        paused = true
        player.playWhenReady = false
        updateState(state)
    }

    override fun seekTo(position: Long) {
        // A null result stops and clears the stream. A result with the same uri and a start
        // position other than -1 only seeks inside the loaded item. Any other result is loaded as
        // a new item.
        val s = source?.seekTo(stream, position)
        if (s == null) {
            stop()
            stream = null
        } else {
            if (stream != null && s.startPosition != -1L && s.uri == stream?.uri) {
                stream = s
                player.seekTo(s.startPosition)
            } else {
                playStream(s)
            }
        }
    }

    private fun playStream(stream: Stream?) {
        // The stream is stored before play so that play's immediate progress update reports the
        // new stream. The tick loop is stopped and restarts only when the player reports READY.
        this.stream = stream
        stream?.let {
            play(it)
        }

        progressWatcher.stop()
        sendStreamChanged(stream)
    }

    private fun play(stream: Stream) {
        // WAITING is reported before loading. The start position in milliseconds goes with the
        // item so playback begins there.
        updateState(STATE_WAITING)

        val mediaItem = MediaItem.Builder()
            .setUri(stream.uri)
            .setMimeType(MimeTypes.APPLICATION_M3U8)
            .setMediaMetadata(MediaMetadata.Builder().setTitle(stream.title).build())
            .build()

        player.setMediaItem(mediaItem, stream.startPosition)
        player.prepare()

        progressWatcher.updateNow()
    }

    private fun updateState(newState: Int) {
        // The previous state is captured before it is overwritten so listeners get both values.
        val prevState = this.state
        this.state = newState
        sendPlayerStateChanged(isPaused, prevState, newState)
    }

    private fun sendStreamChanged(stream: Stream?) {
        listeners.forEach {
            it.onStreamChanged(stream)
        }
    }

    private fun sendProgressChanged(stream: Stream, progress: Int) {
        listeners.forEach {
            it.onProgressChanged(stream, progress)
        }
    }

    private fun sendPlayerStateChanged(paused: Boolean, prevState: Int, newState: Int) {
        listeners.forEach {
            it.onPlayerStateChanged(paused, prevState, newState)
        }
    }

    private fun sendDisplayAttached(display: VideoDisplay) {
        listeners.forEach {
            it.onDisplayAttached(display)
        }
    }

    private fun sendDisplayDetached(display: VideoDisplay?) {
        listeners.forEach {
            it.onDisplayDetached(display)
        }
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        if (playbackState == Player.STATE_READY) {
            // start ignores the call while a tick is already queued, so repeated READY reports do
            // not start a second loop.
            progressWatcher.start()
            // A fresh load and a rebuffer both leave state at WAITING, so the duration is read again
            // and state moves to READY each time.
            if (state == STATE_WAITING) {
                stream?.duration = player.duration
                updateState(STATE_READY)
            }
        } else if (playbackState == Player.STATE_BUFFERING) {
            updateState(STATE_WAITING)
        } else if (playbackState == Player.STATE_ENDED) {
            // FINISHED is reported first, then next(); with no following stream that stops, so
            // listeners see FINISHED and then IDLE.
            updateState(STATE_FINISHED)
            next()
        }
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        // Falling behind the live window or getting a 404 response moves on to the next stream;
        // every error is logged at info level.
        val moveToNext = error.cause is BehindLiveWindowException ||
                (error.cause is HttpDataSource.InvalidResponseCodeException &&
                        (error.cause as HttpDataSource.InvalidResponseCodeException).responseCode == 404)

        if (moveToNext) {
            next()
        }

        when (error.type) {
            ExoPlaybackException.TYPE_SOURCE -> Log.i("StreamPlayer", "onPlayerError TYPE_SOURCE", error.sourceException)
            ExoPlaybackException.TYPE_RENDERER -> Log.i("StreamPlayer", "onPlayerError TYPE_RENDERER", error.rendererException)
            ExoPlaybackException.TYPE_UNEXPECTED -> Log.i("StreamPlayer", "onPlayerError TYPE_UNEXPECTED", error.unexpectedException)
            else -> Log.i("StreamPlayer", "onPlayerError", error)
        }

    }

    /**
     * Posts a tick to itself every TICK_INTERVAL milliseconds. Each tick sends the current
     * stream's position to listeners and queues the next one, until stop removes the pending tick.
     */
    private inner class ProgressWatcher : Handler.Callback {

        private val MSG_TICK = 1
        private val TICK_INTERVAL = 1000
        private val handler: Handler

        init {
            // Handler(Callback) binds to the Looper of the thread that builds the player, so ticks
            // run on that thread.
            handler = Handler(this)
        }

        fun start() {
            if (!handler.hasMessages(MSG_TICK)) {
                handler.removeMessages(MSG_TICK)
                handler.sendMessage(handler.obtainMessage(MSG_TICK))
            }
        }

        fun stop() {
            handler.removeMessages(MSG_TICK)
        }

        fun updateNow() {
            // Sends one position report at once, outside the tick cycle; nothing is sent when
            // there is no stream.
            val position = player.currentPosition.toInt()
            Log.i("StreamPlayer", "Force update: $position")
            if (stream != null) {
                sendProgressChanged(stream!!, position)
            }
        }

        override fun handleMessage(msg: Message): Boolean {
            if (msg.what == MSG_TICK) {
                if (stream != null) {
                    sendProgressChanged(stream!!, player.currentPosition.toInt())
                }
                handler.sendMessageDelayed(handler.obtainMessage(MSG_TICK),
                        TICK_INTERVAL.toLong()
                )
            }
            return false
        }
    }
}
