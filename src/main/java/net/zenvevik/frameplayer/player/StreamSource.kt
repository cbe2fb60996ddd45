package net.zenvevik.frameplayer.player

/**
 * Each method returns the Stream to play next for the requested move, or null when there is none.
 */
interface StreamSource {
    fun live(): Stream
    fun seekTo(current: Stream?, position: Long): Stream?
    fun next(current: Stream?, secondsPlayed: Long): Stream?
    fun prev(current: Stream?, secondsPlayed: Long): Stream?
    fun reload(current: Stream?, secondsPlayed: Long): Stream?
}
