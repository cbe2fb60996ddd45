package net.zenvevik.frameplayer

import android.os.Looper
import java.io.File
import java.time.Duration
import net.zenvevik.frameplayer.player.FramePlayer
import org.robolectric.Shadows.shadowOf

/**
 * HLS media written to a folder: two 4 s segments of silent MP3 frames (128 kbit/s, 44.1 kHz,
 * mono, 417 bytes each), listed by a VOD playlist and by a live one (no end tag). The stub API
 * server serves the same [segment] and [playlist].
 */
class TestMedia(dir: File) {
    val vodUri: String
    val liveUri: String

    init {
        File(dir, "seg0.mp3").writeBytes(segment)
        File(dir, "seg1.mp3").writeBytes(segment)
        File(dir, "vod.m3u8").writeText(playlist(live = false))
        File(dir, "live.m3u8").writeText(playlist(live = true))
        vodUri = "file://${dir.absolutePath}/vod.m3u8"
        liveUri = "file://${dir.absolutePath}/live.m3u8"
    }

    companion object {
        /** One 4 s segment: 154 silent MP3 frames. */
        val segment: ByteArray by lazy {
            val frame = ByteArray(417).also {
                it[0] = 0xFF.toByte(); it[1] = 0xFB.toByte(); it[2] = 0x90.toByte(); it[3] = 0xC4.toByte()
            }
            ByteArray(frame.size * 154).also { for (i in 0 until 154) frame.copyInto(it, i * frame.size) }
        }

        /** Lists seg0.mp3 and seg1.mp3 beside it; a live playlist has no end tag. */
        fun playlist(live: Boolean): String =
            "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:4\n#EXT-X-MEDIA-SEQUENCE:0\n" +
                "#EXTINF:4.0,\nseg0.mp3\n#EXTINF:4.0,\nseg1.mp3\n" + if (live) "" else "#EXT-X-ENDLIST\n"
    }
}

/**
 * Lets the fake clock run in 10 ms steps, with real time for ExoPlayer's threads in between,
 * until [done] holds; fails after 30 s of fake time.
 */
fun runUntil(done: () -> Boolean) {
    repeat(3000) {
        if (done()) return
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(2)
    }
    throw AssertionError("condition not met")
}

/** Lets [ms] of fake time pass. */
fun runFor(ms: Long) {
    repeat((ms / 10).toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(2)
    }
}

/** Releases the process-wide player and forgets it, so the next test can call init again. */
fun resetFramePlayer() {
    runCatching { FramePlayer.getInstance().player.release() }
    FramePlayer::class.java.getDeclaredField("streamPlayer").apply { isAccessible = true }.set(FramePlayer, null)
}
