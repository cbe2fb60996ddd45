/*
 * Describes one playable item: its URI, start position, duration and optional ad tag.
 */
package net.zenvevik.frameplayer.player

interface Stream {
    val uri: String?
    val isLive: Boolean
    val sourceId: String?
    val startPosition: Long
    val title: String?
    var duration: Long
    var adTagUri: String?
}
