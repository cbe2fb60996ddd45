/*
 * Clip description with a mutable duration and ad tag URI.
 */
package net.zenvevik.frameplayer.player.sources

import net.zenvevik.frameplayer.player.Stream

data class VideoClipStream(
    override val title: String,
    override val sourceId: String,
    override val uri: String,
    override val startPosition: Long,
    override val isLive: Boolean,
    override var adTagUri: String?,
) : Stream {
    /**
     * Declared in the body, so the data class's equals, hashCode and copy ignore it.
     */
    override var duration: Long = 0L
}
