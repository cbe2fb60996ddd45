/*
 * A player sets the output's aspect ratio and clears it through this.
 */
package net.zenvevik.frameplayer.player

interface VideoDisplay {
    fun setAspectRatio(aspectRatio: Float)
    fun clear()
}
