/*
 * Plays HLS streams through ExoPlayer and reports stream, progress, state and display changes to
 * registered listeners. Callers attach a TextureView or SurfaceView, set a StreamSource, then
 * start with playLive or playAt. next, previous and seekTo ask the source for a Stream, and
 * playStream loads it as an M3U8 media item. ExoPlayer callbacks feed the same state field: ready
 * moves WAITING to READY, buffering moves back to WAITING, and the end of an item or certain load
 * errors advance to the next stream. While the player is ready, a Handler-driven ProgressWatcher
 * pushes the position to listeners once a second.
 */
package net.zenvevik.frameplayer.player

import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.view.ViewGroup

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader
import com.google.android.exoplayer2.source.BehindLiveWindowException
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.util.MimeTypes
import net.zenvevik.frameplayer.player.StreamPlayer.Companion.STATE_FINISHED
import net.zenvevik.frameplayer.player.StreamPlayer.Companion.STATE_IDLE
import net.zenvevik.frameplayer.player.StreamPlayer.Companion.STATE_READY
import net.zenvevik.frameplayer.player.StreamPlayer.Companion.STATE_WAITING

/**
 * adsEnabled decides at construction whether the player is built with an IMA ads loader, and it
 * cannot change afterwards.
 */
class ExoStreamPlayer(
    context: Context,
    private val adsEnabled: Boolean
) : StreamPlayer, SurfaceHolder.Callback, Player.Listener {

    /**
     * A set, so registering the same listener twice adds it once.
     */
    private val listeners = mutableSetOf<StreamPlayerListener>()
    private val progressWatcher = ProgressWatcher()
    private val bandwidthMeter = DefaultBandwidthMeter.Builder(context).build()
    private val dataSourceFactory: DataSource.Factory
    private var source: StreamSource? = null
    private var displayContainer: ViewGroup? = null
    private var currentDisplay: VideoDisplay? = null
    /**
     * This is the last computed video aspect ratio, kept so that a display attached later gets it
     * at once. It is 1 until the first size report arrives.
     */
    private var aspectRatio = 1f
    private val adsLoader: ImaAdsLoader?

    override val isCastSessionAvailable = false
    override val player: SimpleExoPlayer
    override val isStopped get() = state == STATE_IDLE
    /**
     * This records the caller's intent rather than ExoPlayer's flag, and attach reapplies it to
     * playWhenReady on each new display.
     */
    override var isPaused = true
        private set
    /**
     * Holds one of the StreamPlayer STATE_ constants. Within this class it changes only through
     * updateState, so every change reaches listeners.
     */
    override var state = STATE_IDLE
    override val display get() = currentDisplay
    override var stream: Stream? = null
        private set
    override val isAttached get() = currentDisplay != null
    override val currentPosition get() = player.currentPosition
    override val bufferedPosition get() = player.bufferedPosition

    init {
        // HTTP requests time out after 8 seconds on connect and on read, report transfers to the
        // bandwidth meter, and may follow redirects between http and https.
        dataSourceFactory = DefaultDataSourceFactory(
            context, bandwidthMeter, DefaultHttpDataSource.Factory()
                .setUserAgent("FramePlayer/Android")
                .setTransferListener(bandwidthMeter)
                .setConnectTimeoutMs(8000)
                .setReadTimeoutMs(8000)
                .setAllowCrossProtocolRedirects(true)
        )

        if (adsEnabled) {
            adsLoader = ImaAdsLoader.Builder(context).build()
            // The providers are lambdas, so ExoPlayer gets displayContainer as it is when the ads
            // are loaded, not its value here, which is still null.
            val mediaSourceFactory = DefaultMediaSourceFactory(dataSourceFactory)
                .setAdsLoaderProvider { adsLoader }
                .setAdViewProvider { displayContainer }
            player = SimpleExoPlayer.Builder(context)
                .setMediaSourceFactory(mediaSourceFactory)
                .build()
        } else {
            adsLoader = null
            player = SimpleExoPlayer.Builder(context).build()
        }

        // Playback never starts on its own; it starts only when resume, or attach with isPaused
        // false, sets playWhenReady.
        player.playWhenReady = false
        player.addListener(this)
    }

    //region Listeners

    override fun addListener(listener: StreamPlayerListener) {
        // The new listener is told the current stream before it joins the set, so it does not have
        // to wait for the next change.
        listener.onStreamChanged(stream)
        listeners.add(listener)
    }

    override fun removeListener(listener: StreamPlayerListener) {
        listeners.remove(listener)
    }

    //endregion

    //region Display

    override fun attach(display: VideoDisplay, container: ViewGroup) {
        // The outgoing SurfaceView must stop calling back here, or its surfaceDestroyed would
        // detach the new display.
        if (currentDisplay is SurfaceView)
            (currentDisplay as SurfaceView).holder.removeCallback(this)

        this.currentDisplay = display
        this.displayContainer = container

        display.setAspectRatio(aspectRatio)
        if (display is TextureView) {
            player.setVideoTextureView(display)
        } else if (display is SurfaceView) {
            player.setVideoSurfaceHolder(display.holder)
            display.holder.addCallback(this)
        } else {
            // Only TextureView and SurfaceView can carry video, so any other VideoDisplay is
            // rejected.
            throw IllegalArgumentException("Invalid display $display")
        }

        adsLoader?.setPlayer(player)
        // Playback continues on the new display only if the caller had not paused or stopped.
        player.playWhenReady = isPaused.not()
        sendDisplayAttached(display)
    }

    override fun detach(display: VideoDisplay?) {
        // clear runs on the given display even when it is not the attached one.
        display?.clear()
        // Only the attached display (or any, for null) is let go; another display leaves the
        // current one attached.
        if (display == null || isAttachedTo(display)) {
            player.playWhenReady = false
            player.setVideoTextureView(null)
            player.setVideoSurfaceHolder(null)
            adsLoader?.release()
            // The detached SurfaceView's surfaceDestroyed must not detach a later display.
            (currentDisplay as? SurfaceView)?.holder?.removeCallback(this)
            currentDisplay = null
            displayContainer = null
        }
        // Listeners hear of the detach in both cases, with the argument as passed, which may be
        // null.
        sendDisplayDetached(display)
    }

    override fun isAttachedTo(display: VideoDisplay) = currentDisplay == display

    //endregion

    //region Player Interactions

    override fun setSource(source: StreamSource) {
        // An equal source is a no-op, so the current stream keeps playing.
        if (this.source == source)
            return
        if (state != STATE_IDLE)
            stop()

        // Detaching and reattaching clears the old picture and rebinds the surface. detach has
        // already nulled displayContainer, so the container comes from the view's parent.
        val currentDisplay = currentDisplay
        if (currentDisplay != null) {
            detach(currentDisplay)
            currentDisplay.clear()
            val container = displayContainer ?: (currentDisplay as View).parent as ViewGroup
            attach(currentDisplay, container)
        }
        this.source = source
    }

    override fun playLive() {
        // resume runs first, so playWhenReady is already set when the stream is prepared. With no
        // source, playStream just clears the stream.
        resume()
        playStream(source?.live())
    }

    override fun playAt(startTime: Long) {
        resume()
        playStream(source?.seekTo(null, startTime))
    }

    override fun next() {
        // The position is passed in seconds: 125400 ms becomes 125. With no source, or no next
        // stream, playback stops.
        source?.next(stream, player.currentPosition / 1000)?.let { next ->
            playStream(next)
        } ?: stop()
    }

    override fun previous() {
        source?.prev(stream, player.currentPosition / 1000)?.let { prev ->
            playStream(prev)
        } ?: stop()
    }

    override fun stop() {
        player.stop()
        // Marking it paused keeps a later attach from restarting playback.
        isPaused = true
        updateState(STATE_IDLE)
    }

    override fun resume() {
        isPaused = false
        player.playWhenReady = true
        // The unchanged state is sent again so that listeners see the new paused flag.
        updateState(state)
    }

    override fun pause() {
        isPaused = true
        player.playWhenReady = false
        updateState(state)
    }

    override fun seekTo(position: Long) {
        // If the source cannot map the position to a stream, playback stops and the current stream
        // is dropped.
        val stream = source?.seekTo(stream, position)
        if (stream == null) {
            stop()
            this.stream = null
            return
        }

        // When the stream has the same URI and a real start position, the player seeks inside the
        // loaded item instead of reloading. A different URI, or a start of -1, loads the stream
        // anew.
        if (this.stream != null
            && stream.startPosition != -1L
            && stream.uri == this.stream?.uri) {

            this.stream = stream
            player.seekTo(stream.startPosition)
        } else {
            playStream(stream)
        }
    }

    /**
     * Every stream change funnels through here, including null, which leaves the player as it is
     * but still notifies listeners.
     */
    private fun playStream(stream: Stream?) {
        this.stream = stream
        if (stream != null) {
            play(stream.uri, stream.adTagUri)

            // The player seeks only for a positive start, so 0 and -1 both play from the default
            // position.
            if (stream.startPosition > 0) {
                player.seekTo(stream.startPosition)
            }
        }
        // Ticks stop until the next READY callback restarts them for the new item.
        progressWatcher.stop()
        sendStreamChanged(stream)
    }

    private fun play(uri: String?, adTagUri: String?) {
        // WAITING is set before loading so that the READY callback fills in the duration and moves
        // to READY.
        updateState(STATE_WAITING)

        val builder = MediaItem.Builder()
            .setUri(uri)
            .setMimeType(MimeTypes.APPLICATION_M3U8)

        if (adsEnabled && adTagUri != null) {
            builder.setAdTagUri(adTagUri)
        }

        player.setMediaItem(builder.build())
        player.prepare()
        // The position is pushed at once rather than waiting for the first tick.
        progressWatcher.updateNow()
    }

    private fun updateState(newState: Int) {
        // prevState is passed along, so listeners can tell a real transition from a repeat of the
        // same state.
        val prevState = state
        state = newState
        sendPlayerStateChanged(isPaused, prevState, newState)
    }

    //endregion

    //region Player Listeners

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        if (playbackState == Player.STATE_READY) {
            progressWatcher.start()

            // The duration is recorded only when leaving WAITING. For example, buffering mid-play
            // goes to WAITING, and the next READY reads the duration again.
            if (state == STATE_WAITING) {
                stream?.duration = player.duration
                updateState(STATE_READY)
            }
        } else if (playbackState == Player.STATE_BUFFERING) {
            updateState(STATE_WAITING)
        } else if (playbackState == Player.STATE_ENDED) {
            // FINISHED is reported first; next then either loads the following stream or stops,
            // which moves to IDLE.
            updateState(STATE_FINISHED)
            next()
        }
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        val cause = error.cause
        // Falling behind the live window, or an HTTP 404, skips ahead to the next stream; other
        // errors are only logged.
        if (cause is BehindLiveWindowException
            || (cause is HttpDataSource.InvalidResponseCodeException && cause.responseCode == 404)
        ) {
            next()
        }
        when (error.type) {
            ExoPlaybackException.TYPE_SOURCE ->
                Log.i("StreamPlayer", "onPlayerError TYPE_SOURCE", error.sourceException)
            ExoPlaybackException.TYPE_RENDERER ->
                Log.i("StreamPlayer", "onPlayerError TYPE_RENDERER", error.rendererException)
            ExoPlaybackException.TYPE_UNEXPECTED ->
                Log.i("StreamPlayer", "onPlayerError TYPE_UNEXPECTED", error.unexpectedException)
            else ->
                Log.i("StreamPlayer", "onPlayerError", error)
        }
    }

    //endregion

    //region SurfaceHolder.Callback

    override fun surfaceCreated(holder: SurfaceHolder) {
        Log.i("StreamPlayer", "surfaceCreated")
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        Log.i("StreamPlayer", "surfaceChanged $format $width $height ")
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        Log.i("StreamPlayer", "surfaceDestroyed")
        // A null argument detaches whatever display is current, so the player no longer holds the
        // destroyed surface.
        detach(null)
    }

    //endregion

    //region Player.Listener

    override fun onVideoSizeChanged(
        width: Int,
        height: Int,
        unappliedRotationDegrees: Int,
        pixelWidthHeightRatio: Float
    ) {
        // The ratio comes from the display aspect, which is width times pixel ratio over height:
        // 1920 wide, 1080 high with square pixels gives about 1.78. A zero height falls back to 1.
        aspectRatio = if (height == 0) 1.0f else width * pixelWidthHeightRatio / height
        currentDisplay?.setAspectRatio(aspectRatio)
    }

    //endregion

    //region Listener dispatch

    private fun sendStreamChanged(stream: Stream?) {
        for (listener in listeners) {
            listener.onStreamChanged(stream)
        }
    }

    private fun sendProgressChanged(stream: Stream, position: Int) {
        for (listener in listeners) {
            listener.onProgressChanged(stream, position)
        }
    }

    private fun sendPlayerStateChanged(paused: Boolean, prevState: Int, newState: Int) {
        for (listener in listeners) {
            listener.onPlayerStateChanged(paused, prevState, newState)
        }
    }

    private fun sendDisplayAttached(display: VideoDisplay) {
        for (listener in listeners) {
            listener.onDisplayAttached(display)
        }
    }

    private fun sendDisplayDetached(display: VideoDisplay?) {
        for (listener in listeners) {
            listener.onDisplayDetached(display)
        }
    }

    private fun dispatchDebugData() {
    }

    //endregion

    private inner class ProgressWatcher : Handler.Callback {

        private val MSG_TICK = 1
        private val TICK_INTERVAL = 1000
        /**
         * Handler(this) uses the looper of the thread that builds the player, so ticks run on that
         * thread.
         */
        private val handler: Handler = Handler(this)

        fun start() {
            // A tick is queued only when none is pending, so repeated READY callbacks do not stack
            // up several one-second loops.
            if (!handler.hasMessages(MSG_TICK)) {
                handler.removeMessages(MSG_TICK)
                handler.sendMessage(handler.obtainMessage(MSG_TICK))
            }
        }

        fun stop() {
            handler.removeMessages(MSG_TICK)
        }

        fun updateNow() {
            dispatchDebugData()

            // The position is converted to an Int count of milliseconds.
            val position = player.currentPosition.toInt()
            Log.i("StreamPlayer", "Force update: $position")
            stream?.let { stream ->
                sendProgressChanged(stream, position)
            }
        }

        override fun handleMessage(msg: Message): Boolean {
            if (msg.what == MSG_TICK) {
                dispatchDebugData()

                val position = player.currentPosition.toInt()
                stream?.let { stream ->
                    sendProgressChanged(stream, position)
                }
                // Each tick schedules the next one 1000 ms later, until stop removes the pending
                // message.
                handler.sendMessageDelayed(handler.obtainMessage(MSG_TICK), TICK_INTERVAL.toLong())
            }
            return false
        }
    }
}
