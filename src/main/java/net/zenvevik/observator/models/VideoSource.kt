/*
 * Lists the two video sources, IVM and YOUTUBE, that a VideoDescription's source field can hold.
 */
package net.zenvevik.observator.models

enum class VideoSource {
    IVM,
    YOUTUBE,
}
