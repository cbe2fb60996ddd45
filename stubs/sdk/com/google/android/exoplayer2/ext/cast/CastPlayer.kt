// Stand-in for ExoPlayer's cast extension (extension-cast), which no registry serves. No cast
// device is reached: it never has a cast session, so its SessionAvailabilityListener is never
// called and playback stays on the local player. Commands do nothing; queries answer "idle".
package com.google.android.exoplayer2.ext.cast

import android.os.Looper
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.TextureView
import com.google.android.exoplayer2.BasePlayer
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.device.DeviceInfo
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.gms.cast.framework.CastContext

/**
 * The CastContext is ignored here, whereas the public CastPlayer takes its session manager and
 * listens to it for cast sessions.
 */
class CastPlayer(@Suppress("UNUSED_PARAMETER") castContext: CastContext) : BasePlayer() {

    val isCastSessionAvailable: Boolean get() = false

    fun setSessionAvailabilityListener(listener: SessionAvailabilityListener?) {}

    override fun getApplicationLooper(): Looper = Looper.getMainLooper()
    override fun getPlayWhenReady() = false
    override fun getShuffleModeEnabled() = false
    override fun isDeviceMuted() = false
    override fun isLoading() = false
    override fun isPlayingAd() = false
    override fun getPlayerError(): ExoPlaybackException? = null
    override fun getMediaMetadata(): MediaMetadata = MediaMetadata.EMPTY
    override fun getPlaybackParameters(): PlaybackParameters = PlaybackParameters.DEFAULT
    /**
     * The command set is empty, whereas the public CastPlayer reports the commands it supports,
     * such as play/pause and seeking.
     */
    override fun getAvailableCommands(): Player.Commands = Player.Commands.EMPTY
    override fun getCurrentTimeline(): Timeline = Timeline.EMPTY
    override fun getAudioAttributes(): AudioAttributes = AudioAttributes.DEFAULT
    override fun getDeviceInfo(): DeviceInfo = DeviceInfo.UNKNOWN
    override fun getCurrentTrackGroups(): TrackGroupArray = TrackGroupArray.EMPTY
    override fun getCurrentTrackSelections() = TrackSelectionArray()
    override fun getVideoSize(): VideoSize = VideoSize.UNKNOWN
    override fun getVolume() = 1f
    override fun getCurrentAdGroupIndex() = C.INDEX_UNSET
    override fun getCurrentAdIndexInAdGroup() = C.INDEX_UNSET
    override fun getCurrentPeriodIndex() = 0
    override fun getCurrentWindowIndex() = 0
    override fun getDeviceVolume() = 0
    override fun getPlaybackState() = Player.STATE_IDLE
    override fun getPlaybackSuppressionReason() = Player.PLAYBACK_SUPPRESSION_REASON_NONE
    override fun getRepeatMode() = Player.REPEAT_MODE_OFF
    override fun getCurrentStaticMetadata(): List<Metadata> = emptyList()
    override fun getCurrentCues(): List<Cue> = emptyList()
    override fun getBufferedPosition() = 0L
    override fun getContentBufferedPosition() = 0L
    override fun getContentPosition() = 0L
    override fun getCurrentPosition() = 0L
    override fun getDuration() = C.TIME_UNSET
    override fun getTotalBufferedDuration() = 0L

    @Deprecated("Deprecated in Player")
    override fun addListener(listener: Player.EventListener) {}
    /**
     * Listeners are dropped here, whereas the public CastPlayer keeps them and calls them when its
     * state changes.
     */
    override fun addListener(listener: Player.Listener) {}
    @Deprecated("Deprecated in Player")
    override fun removeListener(listener: Player.EventListener) {}
    override fun removeListener(listener: Player.Listener) {}
    override fun addMediaItems(index: Int, mediaItems: List<MediaItem>) {}
    override fun moveMediaItems(fromIndex: Int, toIndex: Int, newIndex: Int) {}
    override fun removeMediaItems(fromIndex: Int, toIndex: Int) {}
    override fun setMediaItems(mediaItems: List<MediaItem>, resetPosition: Boolean) {}
    override fun setMediaItems(mediaItems: List<MediaItem>, startWindowIndex: Int, startPositionMs: Long) {}
    override fun prepare() {}
    override fun release() {}
    override fun stop(reset: Boolean) {}
    override fun seekTo(windowIndex: Int, positionMs: Long) {}
    override fun setPlayWhenReady(playWhenReady: Boolean) {}
    override fun setPlaybackParameters(playbackParameters: PlaybackParameters) {}
    override fun setRepeatMode(repeatMode: Int) {}
    override fun setShuffleModeEnabled(shuffleModeEnabled: Boolean) {}
    override fun setVolume(audioVolume: Float) {}
    override fun setDeviceMuted(muted: Boolean) {}
    override fun setDeviceVolume(volume: Int) {}
    override fun increaseDeviceVolume() {}
    override fun decreaseDeviceVolume() {}
    override fun clearVideoSurface() {}
    override fun clearVideoSurface(surface: Surface?) {}
    override fun clearVideoSurfaceHolder(surfaceHolder: SurfaceHolder?) {}
    override fun clearVideoSurfaceView(surfaceView: SurfaceView?) {}
    override fun clearVideoTextureView(textureView: TextureView?) {}
    override fun setVideoSurface(surface: Surface?) {}
    override fun setVideoSurfaceHolder(surfaceHolder: SurfaceHolder?) {}
    override fun setVideoSurfaceView(surfaceView: SurfaceView?) {}
    override fun setVideoTextureView(textureView: TextureView?) {}
}
