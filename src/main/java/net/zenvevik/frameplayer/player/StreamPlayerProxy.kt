/*
 * Routes each StreamPlayer call and property read to whichever player is current, the local
 * ExoStreamPlayer or the optional CastStreamPlayer, and relays that player's callbacks to its own
 * listeners. Cast session callbacks switch the current player through setCurrentPlayer. That
 * method stops and unsubscribes the old player, subscribes the new one, reattaches the remembered
 * display and reapplies the remembered source at the old position or live. attach, detach and
 * setSource record their arguments here so they survive a switch. The constructor picks the cast
 * player when a session already exists.
 */
package net.zenvevik.frameplayer.player

import android.view.View
import android.view.ViewGroup
import com.google.android.exoplayer2.BasePlayer
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ext.cast.SessionAvailabilityListener
import net.zenvevik.frameplayer.player.StreamPlayer.Companion.STATE_FINISHED
import net.zenvevik.frameplayer.player.StreamPlayer.Companion.STATE_IDLE
import net.zenvevik.frameplayer.player.sources.VideoSource

class StreamPlayerProxy(
        private val exoStreamPlayer: ExoStreamPlayer,
        private val castStreamPlayer: CastStreamPlayer?
) : StreamPlayer, StreamPlayerListener, SessionAvailabilityListener {
    /**
     * A linked set keeps notification order by insertion and ignores a second add of the same
     * listener.
     */
    private val listeners = linkedSetOf<StreamPlayerListener>()

    override val display: VideoDisplay?
        get() = currentDisplay
    override val state: Int
        get() = currentPlayer?.state ?: STATE_IDLE
    override val isPaused: Boolean
        get() = currentPlayer?.isPaused ?: true
    override val stream: Stream?
        get() = currentPlayer?.stream
    override val currentPosition: Long
        get() = currentPlayer?.currentPosition ?: 0
    override val bufferedPosition: Long
        get() = currentPlayer?.bufferedPosition ?: 0
    override val isAttached: Boolean
        get() = currentPlayer?.isAttached ?: false
    override val isCastSessionAvailable: Boolean
        get() = currentPlayer?.isCastSessionAvailable ?: false
    /**
     * setCurrentPlayer always assigns currentPlayer, so after init the non-null assertion holds.
     */
    override val player: BasePlayer
        get() = currentPlayer!!.player
    override val isStopped: Boolean
        get() = currentPlayer?.isStopped ?: true

    private var currentDisplay: VideoDisplay? = null
    private var displayContainer: ViewGroup? = null
    private var source: StreamSource? = null
    var currentPlayer: StreamPlayer? = null
        private set

    init {
        castStreamPlayer?.setSessionAvailabilityListener(this)
        if (castStreamPlayer != null && castStreamPlayer.isCastSessionAvailable) {
            setCurrentPlayer(castStreamPlayer)
            onCastStateChanged(true, stream)
        } else {
            setCurrentPlayer(exoStreamPlayer)
            onCastStateChanged(false, stream)
        }
    }

    /**
     * The new listener gets the current stream first, so it starts in step without waiting for the
     * next change.
     */
    override fun addListener(listener: StreamPlayerListener) {
        listener.onStreamChanged(stream)
        listeners.add(listener)
    }

    override fun removeListener(listener: StreamPlayerListener) {
        listeners.remove(listener)
    }

    override fun onCastSessionAvailable() {
        castStreamPlayer?.let {
            setCurrentPlayer(it)
            onCastStateChanged(true, stream)
        }

    }

    /**
     * Setting the local player may start it at the cast position or live; the pause that follows
     * leaves local playback stopped.
     */
    override fun onCastSessionUnavailable() {
        setCurrentPlayer(exoStreamPlayer)
        exoStreamPlayer.pause()

        // Check if the sources are the same before seeking
        val exoSourceId = exoStreamPlayer.stream?.sourceId
        val castSourceId = castStreamPlayer?.stream?.sourceId
        // When both source ids are null they compare equal and the seek still happens.
        if (exoSourceId == castSourceId) {
            // Without a cast player this falls back to the proxy's position, which is now the
            // local player's own.
            exoStreamPlayer.seekTo(castStreamPlayer?.currentPosition ?: currentPosition)
        }

        onCastStateChanged(false, stream)
    }

    private fun setCurrentPlayer(player: StreamPlayer) {
        // Switching to the player that is already current does nothing, so repeated session
        // callbacks are harmless.
        if (currentPlayer == player) return

        val prevState = currentPlayer?.state
        // With no previous player the restart below goes live.
        var prevPosition: Long = C.TIME_UNSET
        currentPlayer?.let {
            // When the previous state is FINISHED, no position is kept and no play call is made
            // below.
            if (prevState == STATE_FINISHED) {
                prevPosition = C.TIME_UNSET
            } else {
                // currentPlayer is reassigned only at the end, so this still reads the old
                // player's position.
                prevPosition = currentPosition
            }
            it.stop()
            // Unsubscribing stops the old player's callbacks from reaching this proxy's listeners.
            it.removeListener(this)
        }

        player.addListener(this)
        currentDisplay?.let {
            // Without a remembered container, the parent of the display's view is used.
            val container = displayContainer ?: (currentDisplay as View).parent as ViewGroup
            player.attach(it, container)
        }

        if (player is CastStreamPlayer) {
            val currentStreamSourceId = currentPlayer?.stream?.sourceId
            val castSourceId = player.stream?.sourceId

            // The cast player keeps playing the same stream, no need to restart it
            if (currentStreamSourceId == castSourceId && player.state != STATE_IDLE && player.state != STATE_FINISHED) {
                currentPlayer = player
                return
            }
        }

        source?.let {
            player.setSource(it)
            // A null prevState, meaning no earlier player, does not match FINISHED and plays. A
            // non-video source is only set, never started.
            if (prevState != STATE_FINISHED && it is VideoSource) {
                // Example: an on-demand source left at 42000 resumes with playAt(42000); a live
                // source, or an unset position, goes to playLive.
                if (!it.isLive && prevPosition != C.TIME_UNSET) {
                    player.playAt(prevPosition)
                } else {
                    player.playLive()
                }
            }
        }

        currentPlayer = player
    }

    /**
     * These overrides receive events from the current player only and pass them to every
     * registered listener.
     */
    override fun onStreamChanged(stream: Stream?) {
        listeners.forEach { it.onStreamChanged(stream) }
    }

    override fun onPlayerStateChanged(paused: Boolean, prevState: Int, newState: Int) {
        listeners.forEach { it.onPlayerStateChanged(paused, prevState, newState) }
    }

    override fun onProgressChanged(stream: Stream, progress: Int) {
        listeners.forEach { it.onProgressChanged(stream, progress) }
    }

    override fun onCastStateChanged(available: Boolean, stream: Stream?) {
        listeners.forEach { it.onCastStateChanged(available, stream) }
    }

    override fun onDisplayAttached(videoDisplay: VideoDisplay?) {
        listeners.forEach { it.onDisplayAttached(videoDisplay) }
    }

    override fun onDisplayDetached(videoDisplay: VideoDisplay?) {
        listeners.forEach { it.onDisplayDetached(videoDisplay) }
    }

    override fun attach(display: VideoDisplay, container: ViewGroup) {
        // The display is remembered so setCurrentPlayer can attach it to the next player.
        currentDisplay = display
        displayContainer = container
        currentPlayer?.attach(display, container)
    }

    override fun detach(display: VideoDisplay?) {
        // Clearing the remembered display keeps a later switch from reattaching it.
        currentDisplay = null
        displayContainer = null
        currentPlayer?.detach(display)
    }

    override fun isAttachedTo(display: VideoDisplay): Boolean {
        return currentPlayer?.isAttachedTo(display) ?: false
    }

    override fun setSource(source: StreamSource) {
        // The source is kept so a switch can reapply it to the new player.
        this.source = source
        currentPlayer?.setSource(source)
    }

    /**
     * These controls act on the current player only; a player switched away from is not affected.
     */
    override fun playLive() {
        currentPlayer?.playLive()
    }

    override fun playAt(startTime: Long) {
        currentPlayer?.playAt(startTime)
    }

    override fun next() {
        currentPlayer?.next()
    }

    override fun previous() {
        currentPlayer?.previous()
    }

    override fun stop() {
        currentPlayer?.stop()
    }

    override fun resume() {
        currentPlayer?.resume()
    }

    override fun pause() {
        currentPlayer?.pause()
    }

    override fun seekTo(position: Long) {
        currentPlayer?.seekTo(position)
    }

}
