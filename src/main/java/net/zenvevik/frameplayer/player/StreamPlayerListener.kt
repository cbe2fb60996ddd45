/*
 * Callbacks for stream, playback state, progress, cast availability and display changes; every
 * method has an empty default, so implementers override only what they need.
 */
package net.zenvevik.frameplayer.player

interface StreamPlayerListener {

  fun onStreamChanged(stream: Stream?) {}

  fun onPlayerStateChanged(paused: Boolean, prevState: Int, newState: Int) {}

  fun onProgressChanged(stream: Stream, progress: Int) {}

  fun onCastStateChanged(available: Boolean, stream: Stream?) {}

  fun onDisplayAttached(videoDisplay: VideoDisplay?) {}

  fun onDisplayDetached(videoDisplay: VideoDisplay?) {}
}
