/*
 * Wraps one ExoPlayer that plays HLS streams, optionally with IMA ads around the content. The
 * player starts paused. setVideoUrl and setVideoUrlWithAd each swap in a new source, prepare it
 * and rewind to zero, while play and pause only toggle playWhenReady. Both setters build the
 * content through buildMediaSource. The ad loader is kept in a field so that a later ad call or
 * releasePlayer can release it.
 */
package net.zenvevik.observator.player

import android.content.Context
import android.net.Uri

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ads.AdsMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource

/**
 * Owns a single ExoPlayer and its ad loader. Call releasePlayer when done, because they are never
 * released anywhere else.
 */
class VideoPlayer(
        private val context: Context
) {

    val player: ExoPlayer = SimpleExoPlayer.Builder(context).build()

    private var dataSourceFactory: DataSource.Factory = DefaultDataSourceFactory(context, DefaultHttpDataSource.Factory().setUserAgent("Observator/Android"))

    private var imaAdsLoader: ImaAdsLoader? = null

    /**
     * Reads and writes the player position in milliseconds, so setting it seeks the current
     * source.
     */
    var videoSeek: Long
        get() = player.currentPosition
        set(value) {
            player.seekTo(value)
        }

    init {
        player.playWhenReady = false
    }

    fun setVideoUrl(url: String) {
        player.setMediaSource(buildMediaSource(url), false)
        player.prepare()
        // Rewinds after preparing, so a new source always starts from its beginning.
        player.seekTo(0)
    }

    fun setVideoUrlWithAd(adUrl: String, videoUrl: String, adProvider: PlayerView) {
        // Each call releases the previous loader, then builds a new one and attaches it to the
        // player before preparing.
        imaAdsLoader?.release()
        imaAdsLoader = ImaAdsLoader.Builder(context).build().apply {
            setPlayer(player)
        }

        val contentMediaSource = buildMediaSource(videoUrl)

        // Wraps the HLS content so that the IMA loader can play ads from the ad tag URL in the
        // given view around the content.
        val adsMediaSource = AdsMediaSource(
                contentMediaSource,
                DataSpec(Uri.parse(adUrl)),
                "1",
                DefaultMediaSourceFactory(context),
                imaAdsLoader!!,
                adProvider
        )

        player.setMediaSource(adsMediaSource, false)
        player.prepare()
        player.seekTo(0)
    }

    fun pause() {
        player.playWhenReady = false
    }

    fun play() {
        player.playWhenReady = true
    }

    /**
     * Every URL is treated as HLS, whatever its extension, and is fetched over HTTP with the fixed
     * user agent.
     */
    private fun buildMediaSource(url: String): MediaSource =
            HlsMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(url))

    /**
     * Neither the player nor the loader can be used after this call.
     */
    fun releasePlayer() {
        imaAdsLoader?.release()
        player.release()
    }
}
