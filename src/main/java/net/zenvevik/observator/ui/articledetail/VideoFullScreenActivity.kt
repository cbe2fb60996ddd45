/*
 * Plays a video full screen using the URL, start position, live flag and title taken from intent
 * extras. When the user leaves, it returns the current playback position to the caller as an
 * activity result. Playback starts on resume and pauses on pause. The player is released on back
 * press and again on destroy. For live streams the duration, position and time bar are hidden.
 */
package net.zenvevik.observator.ui.articledetail

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.Bindable
import com.google.android.exoplayer2.ui.DefaultTimeBar
import net.zenvevik.core.binding.notifyChange
import net.zenvevik.observator.R
import net.zenvevik.observator.databinding.ActivityVideoFullScreenBinding
import net.zenvevik.observator.ui.base.BaseActivity
import net.zenvevik.observator.ui.views.CustomPlayerView

/**
 * Intent extra keys shared with the caller. VIDEO_SEEK carries the start position in and the final
 * position back out.
 */
const val VIDEO_URL = "video_url"
const val VIDEO_SEEK = "video_seek"
const val VIDEO_LIVE = "video_live"
const val VIDEO_TITLE = "video_title"
/**
 * Passed to setResult as the result code when leaving.
 */
const val OPEN_VIDEO = 100

class VideoFullScreenActivity :
    BaseActivity<ActivityVideoFullScreenBinding, ArticleDetailsViewModel>() {

    private lateinit var videoTitle: String

    /**
     * Bindable so that layouts can observe the live state. It is set only from the launching
     * intent.
     */
    @get:Bindable
    var videoIsLive by notifyChange(false)
        private set

    override val layoutId = R.layout.activity_video_full_screen

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tracker.setScreen(this , ArticleDetailsFullscreenAnalyticsTriggers.ARTICLE_DETAILS_FULLSCREEN.value)
        videoTitle = intent.getStringExtra(VIDEO_TITLE).orEmpty()
        val url = intent.getStringExtra(VIDEO_URL).orEmpty()
        // If there is no seek extra, playback starts from zero.
        val seek = intent.getLongExtra(VIDEO_SEEK, 0L)
        videoIsLive = intent.getBooleanExtra(VIDEO_LIVE, false)

        binding.apply {
            if (videoIsLive) {
                videoView.findViewById<TextView>(R.id.exo_duration).visibility = View.GONE
                // INVISIBLE, unlike GONE, keeps the bar's space in the controller layout.
                videoView.findViewById<DefaultTimeBar>(R.id.exo_progress).visibility =
                    View.INVISIBLE
                videoView.findViewById<TextView>(R.id.exo_position).visibility = View.GONE
            }
            val playerView: CustomPlayerView = videoView
            playerView.setVideo(url)
            playerView.setVideoSeek(seek)
            playerView.findViewById<FrameLayout>(R.id.exo_controller).apply {
                findViewById<View>(R.id.exo_fullscreen_icon_exit).visibility = View.VISIBLE
                findViewById<View>(R.id.exo_fullscreen_icon).visibility = View.GONE
                findViewById<ImageView>(R.id.iv_exit).apply {
                    visibility = View.VISIBLE
                    setOnClickListener { onBackPressed() }
                }
                findViewById<TextView>(R.id.tv_video_title).apply {
                    visibility = View.VISIBLE
                    text = videoTitle
                }
                findViewById<ImageView>(R.id.exo_fullscreen_icon_exit).setOnClickListener { onBackPressed() }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        binding.videoView.play()
    }

    override fun onPause() {
        super.onPause()
        binding.videoView.pause()
    }

    override fun onBackPressed() {
        tracker.setEvent(ArticleDetailsFullscreenAnalyticsTriggers.CLOSE_SCREEN.value , ArticleDetailsFullscreenAnalyticsTriggers.CLOSE_SCREEN.value)
        // The current position is read before the player is released, so the caller can resume
        // from where playback stopped.
        setResult(OPEN_VIDEO, Intent().putExtra(VIDEO_SEEK, binding.videoView.getVideoSeek()))
        binding.videoView.releasePlayer()
        finish()
    }

    override fun onDestroy() {
        binding.videoView.releasePlayer()
        super.onDestroy()
    }
}
