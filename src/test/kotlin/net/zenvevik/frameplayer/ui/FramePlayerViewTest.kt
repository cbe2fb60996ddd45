/*
 * Checks FramePlayerView wired to the shared StreamPlayer. setUp initialises the player and loads
 * TestMedia's clip before each test, and tearDown resets the singleton so the next init succeeds.
 * showView builds the view in a fresh activity with a 3000 ms seek increment, full-screen enabled
 * and the given showTimeout, binds the player and idles the main looper. The tests press the play,
 * pause and full-screen buttons, tap the right half to seek forward, and watch the controls hide
 * once the timeout runs out.
 */
package net.zenvevik.frameplayer.ui

import android.app.Activity
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import net.zenvevik.frameplayer.R
import net.zenvevik.frameplayer.TestMedia
import net.zenvevik.frameplayer.player.FramePlayer
import net.zenvevik.frameplayer.player.StreamPlayer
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FramePlayerViewTest {

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var player: StreamPlayer
    private lateinit var view: FramePlayerView

    @Before
    fun setUp() {
        FramePlayer.init(RuntimeEnvironment.getApplication())
        player = FramePlayer.getInstance()
        // The source is set before each test, so the play button has something to start.
        player.setSource(VideoSource("Clip", "1", TestMedia(folder.root).vodUri, false))
    }

    @After
    fun tearDown() = resetFramePlayer()

    /**
     * The caller picks showTimeout: the hiding test uses 1000 ms and the other two use 0.
     */
    private fun showView(showTimeout: Int) {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The values are given as strings, the way a layout supplies them to the view's
        // constructor.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.seekIncrement, "3000")
            .addAttribute(R.attr.showTimeout, showTimeout.toString())
            .addAttribute(R.attr.showFullScreen, "true")
            .build()
        // The app's AppCompat theme; MediaRouteButton needs its opaque background colour.
        view = FramePlayerView(ContextThemeWrapper(activity, R.style.Theme_AppCompat_Light), attrs)
        activity.setContentView(view)
        view.setPlayer(player)
        // Runs the work that attaching and setPlayer posted on the main looper, so the controls
        // match the player before a test acts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun button(id: Int) = view.findViewById<View>(id)

    /**
     * Touches at 90% of the width and half the height, well inside the right half. DOWN and UP
     * carry the same event times, so each pair is a quick tap.
     */
    private fun tapRightHalf() {
        val x = view.width * 0.9f
        val y = view.height * 0.5f
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0))
    }

    @Test
    fun `play, pause and full-screen buttons drive the player and the host`() {
        showView(showTimeout = 0)
        var fullScreenClicks = 0
        view.setFullScreenButtonClickListener { fullScreenClicks++ }

        // Play starts the clip set in setUp. Once READY, the pause button replaces it.
        button(R.id.btn_play).performClick()
        runUntil { player.state == STATE_READY }
        assertFalse(player.isPaused)
        assertEquals(View.VISIBLE, button(R.id.btn_pause).visibility)
        assertEquals(View.GONE, button(R.id.btn_play).visibility)

        button(R.id.btn_pause).performClick()
        // Pause takes effect at once and brings the play button back.
        assertTrue(player.isPaused)
        assertEquals(View.VISIBLE, button(R.id.btn_play).visibility)

        button(R.id.btn_full_screen).performClick()
        // The full-screen button only calls the host's listener, and it must have fired exactly
        // once.
        assertEquals(1, fullScreenClicks)
    }

    @Test
    fun `double taps add up and seek by seekIncrement`() {
        showView(showTimeout = 0)
        player.playAt(0)
        runUntil { player.state == STATE_READY }
        // Pausing at a known position makes the seek target exact: 1000 + 2 × 3000 = 7000 ms.
        player.pause()
        player.seekTo(1000)
        runUntil { player.currentPosition == 1000L }

        // The first tap only toggles the controls; the two quick ones after it count 2 x 3 s.
        tapRightHalf()
        tapRightHalf()
        tapRightHalf()
        // The label shows the summed amount, 6000 ms as whole seconds.
        assertEquals("6 seconds", view.findViewById<TextView>(R.id.tv_duration_forward).text.toString())
        runUntil { player.currentPosition == 7000L }
    }

    @Test
    fun `controls hide after showTimeout while playing`() {
        showView(showTimeout = 1000)
        val changes = mutableListOf<Boolean>()
        // Records each visibility change in order; only the last one is checked.
        view.addControlsListener(object : ControlsListener {
            override fun onControlsVisibilityChange(visible: Boolean) {
                changes += visible
            }
        })
        player.playAt(0)
        runUntil { player.state == STATE_READY }
        // The controls are shown while playing, so the 1000 ms timeout starts from here.
        view.showControls()

        // At 900 ms the timeout has not run out. The next 200 ms pass it, the controls hide, and
        // the listener's last report is false.
        runFor(900)
        assertTrue(view.areControlsVisible())
        runFor(200)
        assertFalse(view.areControlsVisible())
        assertEquals(false, changes.last())
    }
}
