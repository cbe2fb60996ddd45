/*
 * Checks the process-wide FramePlayer under Robolectric. setUp calls FramePlayer.init, takes the
 * shared StreamPlayer and adds a listener that appends every new state to states. tearDown calls
 * resetFramePlayer, and the last test shows why it is needed: a second init in one process throws.
 * The tests play TestMedia's eight-second clip and its live stream, point the player at a local
 * HTTP server that answers 404, and attach and detach displays, waiting on state and position with
 * runUntil between steps.
 */
package net.zenvevik.frameplayer.player

import android.content.Context
import android.view.SurfaceView
import android.widget.FrameLayout
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import net.zenvevik.frameplayer.TestMedia
import net.zenvevik.frameplayer.player.StreamPlayer.Companion.STATE_FINISHED
import net.zenvevik.frameplayer.player.StreamPlayer.Companion.STATE_IDLE
import net.zenvevik.frameplayer.player.StreamPlayer.Companion.STATE_READY
import net.zenvevik.frameplayer.player.sources.VideoSource
import net.zenvevik.frameplayer.resetFramePlayer
import net.zenvevik.frameplayer.runFor
import net.zenvevik.frameplayer.runUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FramePlayerTest {

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var media: TestMedia
    private lateinit var player: StreamPlayer
    /**
     * The listener in setUp fills this in call order, one entry per state change; the tests only
     * inspect its last entries.
     */
    private val states = mutableListOf<Int>()

    @Before
    fun setUp() {
        media = TestMedia(folder.root)
        // Must come before getInstance. It can run in every test only because tearDown resets the
        // singleton afterwards.
        FramePlayer.init(RuntimeEnvironment.getApplication())
        player = FramePlayer.getInstance()
        player.addListener(object : StreamPlayerListener {
            override fun onPlayerStateChanged(paused: Boolean, prevState: Int, newState: Int) {
                states += newState
            }
        })
    }

    @After
    fun tearDown() = resetFramePlayer()

    @Test
    fun `a clip plays, pauses, seeks in place and stops after its end`() {
        // Without Play services there is no cast session, so the local player plays.
        assertFalse(player.isCastSessionAvailable)
        // The last argument is false here and true for the live source in the next test.
        player.setSource(VideoSource("Clip", "1", media.vodUri, false))
        player.playAt(0)
        runUntil { player.state == STATE_READY }
        assertEquals(8000L, player.stream!!.duration)

        runFor(1000)
        // 900 rather than 1000 leaves 100 ms of slack for playback to start.
        assertTrue(player.currentPosition >= 900)
        player.pause()
        // The 100 ms run lets the pause take effect before the position is sampled; during the 500
        // ms after it the position must not move.
        runFor(100)
        val pausedAt = player.currentPosition
        runFor(500)
        assertEquals(pausedAt, player.currentPosition)

        // Seeking while paused must land exactly on 6000, and the stream's startPosition must
        // follow it.
        player.seekTo(6000)
        runUntil { player.currentPosition == 6000L }
        assertEquals(6000L, player.stream!!.startPosition)

        // From 6000 ms only the last 2000 ms of the 8000 ms clip remain, so playback ends and the
        // last two states are FINISHED then IDLE.
        player.resume()
        runUntil { player.isStopped }
        assertEquals(listOf(STATE_FINISHED, STATE_IDLE), states.takeLast(2))
    }

    @Test
    fun `a live source plays its live stream, and a single clip has no next or previous`() {
        player.setSource(VideoSource("News Live", "1", media.liveUri, true))
        player.playLive()
        runUntil { player.state == STATE_READY }
        assertTrue(player.stream!!.isLive)
        assertTrue(player.player.isCurrentWindowLive)

        // With a single clip, next has nothing to go to, so the player is already stopped when the
        // call returns.
        player.next()
        assertTrue(player.isStopped)
        // Playback is started again so that previous is also tried on a running player.
        player.playLive()
        runUntil { player.state == STATE_READY }
        player.previous()
        assertTrue(player.isStopped)
    }

    @Test
    fun `a stream answered with 404 is skipped, which stops a single clip`() {
        // Port 0 lets the system pick a free port, which is read back from server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Every path gets 404, and a length of -1 sends no response body.
        server.createContext("/") { it.sendResponseHeaders(404, -1); it.close() }
        server.start()
        try {
            player.setSource(VideoSource("Gone", "1", "http://127.0.0.1:${server.address.port}/gone.m3u8", false))
            player.playAt(0)
            // Without the skip the player would wait for the stream for ever.
            runUntil { player.isStopped }
        } finally {
            // Stopping in finally closes the server even when runUntil fails.
            server.stop(0)
        }
    }

    @Test
    fun `detaching another display, or the end of a detached surface, leaves the attached one`() {
        val context = RuntimeEnvironment.getApplication()
        val container = FrameLayout(context)
        val surface = SurfaceDisplay(context).also { container.addView(it) }
        val texture = VideoTextureView(context).also { container.addView(it) }
        // The texture view is attached after the surface is detached, so the surface is the other
        // display in the checks below.
        player.attach(surface, container)
        player.detach(surface)
        player.attach(texture, container)

        // Fires the destroyed callbacks registered on the detached surface's holder, as happens
        // when that surface goes away.
        shadowOf(surface).fakeSurfaceHolder.callbacks.forEach { it.surfaceDestroyed(surface.holder) }
        assertTrue(player.isAttachedTo(texture))
        // A second detach of a display that is not attached must leave the texture attached.
        player.detach(surface)
        assertTrue(player.isAttachedTo(texture))
    }

    /**
     * A SurfaceView with no-op VideoDisplay methods, so attach is exercised with a surface as well
     * as with VideoTextureView.
     */
    private class SurfaceDisplay(context: Context) : SurfaceView(context), VideoDisplay {
        override fun setAspectRatio(aspectRatio: Float) = Unit
        override fun clear() = Unit
    }

    @Test(expected = IllegalStateException::class)
    fun `init runs only once per process`() {
        // setUp has already called init in this test, so this call is the second one and must
        // throw.
        FramePlayer.init(RuntimeEnvironment.getApplication())
    }
}
