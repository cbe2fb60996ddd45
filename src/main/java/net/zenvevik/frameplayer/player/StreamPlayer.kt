/*
 * Defines the player contract shared by the local and proxy implementations: listener
 * registration, binding to a display, and playback control driven by a StreamSource. The state
 * property reports one of the companion constants.
 */
package net.zenvevik.frameplayer.player

import android.view.ViewGroup

import com.google.android.exoplayer2.BasePlayer

interface StreamPlayer {
    val player: BasePlayer
    val isCastSessionAvailable: Boolean
    val isStopped: Boolean
    val display: VideoDisplay?
    val state: Int
    val isPaused: Boolean
    val stream: Stream?
    val currentPosition: Long
    val bufferedPosition: Long

    val isAttached: Boolean

    fun addListener(listener: StreamPlayerListener)
    fun removeListener(listener: StreamPlayerListener)

    fun attach(display: VideoDisplay, container: ViewGroup)
    fun detach(display: VideoDisplay?)
    fun isAttachedTo(display: VideoDisplay): Boolean

    fun setSource(source: StreamSource)
    fun playLive()
    fun playAt(startTime: Long)
    fun next()
    fun previous()
    fun stop()
    fun resume()
    fun pause()
    fun seekTo(position: Long)

    /**
     * The states run from IDLE through WAITING to READY while a stream loads and plays, and reach
     * FINISHED when it ends.
     */
    companion object {
        const val STATE_IDLE = 0
        const val STATE_WAITING = 1
        const val STATE_READY = 2
        const val STATE_FINISHED = 3
    }
}
