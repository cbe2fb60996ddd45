/*
 * Describes a video by its VideoSource, guid, nullable url and thumbnail string.
 */
package net.zenvevik.observator.models

data class VideoDescription(
    val source: VideoSource,
    val guid: String,
    val url: String?,
    val thumbnail: String
)
