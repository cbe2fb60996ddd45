package net.zenvevik.observator.ui.views

import android.content.Context
import android.util.AttributeSet
import com.google.android.exoplayer2.ui.PlayerView
import net.zenvevik.observator.player.VideoPlayer

/**
 * A PlayerView with its own VideoPlayer, for the full screen video. The controller layout comes
 * from the layout attributes, as for any PlayerView.
 */
class CustomPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : PlayerView(context, attrs) {

    private val videoPlayer = VideoPlayer(context)
    private var released = false

    init {
        player = videoPlayer.player
    }

    fun setVideo(url: String) {
        videoPlayer.setVideoUrl(url)
    }

    fun setVideoSeek(seek: Long) {
        videoPlayer.videoSeek = seek
    }

    fun getVideoSeek(): Long = videoPlayer.videoSeek

    fun play() {
        videoPlayer.play()
    }

    fun pause() {
        videoPlayer.pause()
    }

    /**
     * Only the first call releases the player; the screen calls this on back and again on destroy.
     */
    fun releasePlayer() {
        if (released) return
        released = true
        player = null
        videoPlayer.releasePlayer()
    }
}
