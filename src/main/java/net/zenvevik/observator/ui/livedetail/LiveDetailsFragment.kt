/*
 * Plays the live stream in an embedded player with seek controls hidden, lists live widgets
 * through a layout selector, and routes item clicks to article details or an external link. The
 * player is attached in onStart and detached in onDestroy, both only above API level M, while
 * onPause just pauses it. Player state changes drive the bindable displayLoader flag. The
 * full-screen button opens another activity for a result and, on OPEN_VIDEO with data, sets the
 * embedded player up again.
 */
package net.zenvevik.observator.ui.livedetail

import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.Bindable
import androidx.navigation.fragment.findNavController

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.DefaultTimeBar

import net.zenvevik.autobind.adapters.ItemLayoutSelector
import net.zenvevik.core.binding.notifyChange
import net.zenvevik.core.util.browse
import net.zenvevik.core.util.fillArguments
import net.zenvevik.frameplayer.player.FramePlayer
import net.zenvevik.frameplayer.player.StreamPlayer
import net.zenvevik.frameplayer.player.sources.VideoSource
import net.zenvevik.observator.R
import net.zenvevik.observator.databinding.FragmentLiveDetailsBinding
import net.zenvevik.observator.ui.articledetail.ArticleDetailsActivity
import net.zenvevik.observator.ui.articledetail.OPEN_VIDEO
import net.zenvevik.observator.ui.articledetail.VIDEO_LIVE
import net.zenvevik.observator.ui.articledetail.VIDEO_TITLE
import net.zenvevik.observator.ui.articledetail.VIDEO_URL
import net.zenvevik.observator.ui.articledetail.VideoFullScreenActivity
import net.zenvevik.observator.ui.base.BaseFragment

private const val OBSERVATOR_LIVE = "https://news.example/live"

private const val OBSERVATOR_URL = "https://tv.example/live/channel"

private const val OBSERVATOR_PLAYSTORE = "https://play.google.com/store/apps/details?id=ro.antenaplay.app"

/**
 * Read on every access, so an observator.live.url system property overrides the built-in URL for
 * both the embedded and the full-screen player.
 */
private val LIVE_URL: String
    get() = System.getProperty("observator.live.url") ?: "https://stream.example/live/live.m3u8"

class LiveDetailsFragment : BaseFragment<FragmentLiveDetailsBinding, LiveDetailsViewModel>(),
    Player.Listener {

    /**
     * Null until initPlayer runs and again after releasePlayer; initPlayer uses null to decide
     * whether to attach the listener.
     */
    private var videoPlayer: StreamPlayer? = null

    /**
     * Starts true so the loader shows before the first READY state.
     */
    @get:Bindable
    var displayLoader by notifyChange(true)
        private set

    override val layoutId = R.layout.fragment_live_details
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        firebaseTracker.setScreen(requireActivity(), LiveAnalyticsTriggers.LIVE.value)
        cxenseTracker.setEvent(OBSERVATOR_LIVE)

        binding.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
        // A live stream has no fixed length, so duration, position and progress are hidden;
        // INVISIBLE keeps the bar's space in the layout.
        binding.playerView.findViewById<TextView>(R.id.exo_duration).visibility = View.GONE
        binding.playerView.findViewById<DefaultTimeBar>(R.id.exo_progress).visibility = View.INVISIBLE
        binding.playerView.findViewById<TextView>(R.id.exo_position).visibility = View.GONE
    }

    override fun onStart() {
        super.onStart()
        // On API M and below no player is created, matching the gate in onDestroy.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            initPlayer()
        }
    }

    override fun onPause() {
        super.onPause()
        // Only pauses; the next onStart calls initPlayer, which reuses the player and sets the
        // source again.
        videoPlayer?.pause()
    }

    override fun onDestroy() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            releasePlayer()
        }
        super.onDestroy()
    }

    /**
     * READY hides the loader, ENDED leaves it unchanged, and any other state, such as BUFFERING,
     * shows it; playWhenReady is ignored.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            Player.STATE_READY -> {
                displayLoader = false
            }
            Player.STATE_ENDED -> {
                //nothing
            }
            else -> {
                displayLoader = true
            }
        }
    }

    private fun initPlayer() {
        // Only the first call fetches the FramePlayer instance and adds this listener, so repeat
        // calls from onStart or the full-screen result add no duplicates.
        if (videoPlayer == null) {
            videoPlayer = FramePlayer.getInstance()
            val playerView = binding.playerView
            playerView.player = videoPlayer!!.player
            videoPlayer!!.player.addListener(this)
        }
        videoPlayer?.setSource(
            VideoSource(
                "News Live",
                "1",
                LIVE_URL,
                true
            )
        )
        videoPlayer?.playLive()
    }

    /**
     * Drops the listener and the reference only; nothing else is done to the FramePlayer instance
     * here.
     */
    private fun releasePlayer() {
        videoPlayer?.player?.removeListener(this)
        videoPlayer = null
    }

    /**
     * Any item type without a branch throws, so each widget type shown in the list needs one here.
     */
    val widgetsLayoutSelector = ItemLayoutSelector { item ->
        when (item) {
            is LiveDescriptionWidget -> R.layout.item_live_description
            is LiveMoreWidget -> R.layout.item_live_more
            is LiveTileWidget -> R.layout.item_live_tile
            is LiveArticleWidget -> R.layout.item_live_news
            else -> throw IllegalStateException("Invalid item $item")
        }
    }

    /**
     * Articles open ArticleDetailsActivity with their id, reusing an existing instance in the task
     * via CLEAR_TOP and SINGLE_TOP; LiveMoreWidget opens one of two links chosen by
     * isAntenaPlayInstalled; other items are ignored.
     */
    fun onArticleClicked(view: View, item: Any?, position: Int) {
        if (item is LiveArticleWidget) {
            startActivity(
                Intent(requireContext(), ArticleDetailsActivity::class.java)
                    .fillArguments(Pair("articleId", item.articleId))
                    .apply { addFlags(FLAG_ACTIVITY_CLEAR_TOP or FLAG_ACTIVITY_SINGLE_TOP) })
        }
        else if (item is LiveMoreWidget) {
            if (isAntenaPlayInstalled()) {
                browse(OBSERVATOR_URL)
            } else {
                browse(OBSERVATOR_PLAYSTORE)
            }
        }
    }

    /**
     * Registered as a property initializer so it exists before the fragment starts, as the
     * Activity Result API requires; only OPEN_VIDEO with a data intent restarts embedded playback.
     */
    private val registerForActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == OPEN_VIDEO) {
                if (result.data != null) {
                    initPlayer()
                }
            }
        }

    fun onFullScreenClicked() {
        val intent = Intent(requireActivity(), VideoFullScreenActivity::class.java)
        intent.putExtra(VIDEO_URL, LIVE_URL)
        intent.putExtra(VIDEO_TITLE, requireContext().getString(R.string.live_details_subtitle))
        intent.putExtra(VIDEO_LIVE, true)
        registerForActivityResult.launch(intent)
    }

    /**
     * Getting the package info succeeding means installed; NameNotFoundException is logged and
     * yields false.
     */
    private fun isAntenaPlayInstalled(): Boolean {
        return try {
            requireContext().packageManager.getPackageInfo(
                "ro.antenaplay.app",
                PackageManager.GET_ACTIVITIES
            )
            true
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e("PackageManager", e.message ?: "Package name not found")
            false
        }
    }
}
