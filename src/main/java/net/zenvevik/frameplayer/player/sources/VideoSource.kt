/*
 * Builds single-clip streams from one fixed video description. Every stream returned reuses the
 * same title, id, URI, live flag and ad tag, and differs only in its start position. Seeking and
 * reloading carry over the previous stream's duration, or zero when there is no previous stream.
 */
package net.zenvevik.frameplayer.player.sources

import net.zenvevik.frameplayer.player.Stream
import net.zenvevik.frameplayer.player.StreamSource

data class VideoSource(
    val title: String,
    val sourceUid: String,
    val videoUri: String,
    val isLive: Boolean,
    val adTagUri: String? = null
) : StreamSource {

    override fun live(): VideoClipStream {
        return VideoClipStream(title, sourceUid, videoUri, 0, isLive, adTagUri)
    }

    override fun seekTo(current: Stream?, position: Long): VideoClipStream {
        return VideoClipStream(title, sourceUid, videoUri, position, isLive, adTagUri).also {
            it.duration = current?.duration ?: 0
        }
    }

    override fun reload(current: Stream?, secondsPlayed: Long): VideoClipStream {
        return VideoClipStream(title, sourceUid, videoUri, secondsPlayed, isLive, adTagUri).also {
            it.duration = current?.duration ?: 0
        }
    }

    /**
     * There are no neighbouring clips, so moving to the next or previous clip always gives null.
     */
    override fun next(current: Stream?, secondsPlayed: Long): Nothing? {
        return null
    }

    override fun prev(current: Stream?, secondsPlayed: Long): Nothing? {
        return null
    }
}
