/*
 * Describes an image and its source. url may be null, and width and height default to null when
 * omitted.
 */
package net.zenvevik.observator.models

data class ImageDescription(
    val url: String?,
    val width: Int? = null,
    val height: Int? = null,
    val description: String,
    val source: String
)
