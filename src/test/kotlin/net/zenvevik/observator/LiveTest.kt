/*
 * Covers the live page reached by tapping the live box on Highlights: its article list, the shared
 * player, the banner that opens another app or its store page, and full screen with the way back.
 * openLive launches MainActivity, taps the box, waits up to 3000 ms for the live fragment's
 * adapter to hold more than five items, then checks the destination. The tall screen qualifier
 * leaves room to lay out several rows at once, so titles can be read from child views. texts
 * collects the non-blank text of shown TextViews under a view.
 */
package net.zenvevik.observator

import android.content.Intent
import android.content.pm.PackageInfo
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import net.zenvevik.frameplayer.player.FramePlayer
import net.zenvevik.frameplayer.runUntil
import net.zenvevik.observator.ui.MainActivity
import net.zenvevik.observator.ui.articledetail.ArticleDetailsActivity
import net.zenvevik.observator.ui.articledetail.VideoFullScreenActivity
import net.zenvevik.observator.ui.livedetail.LiveDetailsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/** The live page (A12), reached from the live box on Highlights. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w400dp-h2000dp")
class LiveTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun pageListsTheStubAndOpensArticles() {
        val main = openLive()
        val recycler = main.findViewById<RecyclerView>(R.id.recycler)
        val texts = texts(recycler)
        // The collected texts form the failure message, so a failure prints what was on screen.
        assertTrue(texts.toString(), "Observator în direct: știrile zilei" in texts)
        // Titles are read only from laid-out children that have a title view; mapNotNull skips
        // rows without one.
        assertEquals(listOf("Guvernul publică raportul (30)", "Cercetătorii lansează un program (19)", "Comisia anunță noi măsuri (8)",
            "Comisia publică raportul (38)", "Federația lansează un program (27)"),
            (0 until recycler.childCount).mapNotNull { recycler.getChildAt(it).findViewById<TextView>(R.id.tv_article_title)?.text?.toString() })
        // The shared player plays the stub's live stream.
        val player = FramePlayer.getInstance().player
        // The page's PlayerView must hold the single FramePlayer instance rather than a player of
        // its own.
        assertSame(player, main.findViewById<PlayerView>(R.id.player_view).player)
        runUntil { player.playbackState == Player.STATE_READY }
        assertTrue(player.isCurrentWindowLive)
        val start = player.currentPosition
        // Being ready is not enough: the position must move on by more than a second, which shows
        // that playback runs.
        runUntil { player.currentPosition > start + 1000 }

        // The reader must receive articleId 30 for the row at adapter position 3.
        recycler.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        val article = shadowOf(main).nextStartedActivity
        assertEquals(ArticleDetailsActivity::class.java.name, article.component?.className)
        assertEquals(30L, article.getLongExtra("articleId", 0))
    }

    @Test
    fun moreBannerOpensTheChannelAppOrItsStorePage() {
        val main = openLive()
        val banner = main.findViewById<View>(R.id.btn_antena)
        banner.performClick()
        // Without the other app installed, the banner opens its store page.
        assertEquals("https://play.google.com/store/apps/details?id=ro.antenaplay.app", shadowOf(main).nextStartedActivity.dataString)

        // Once the package is registered with the shadow package manager, the same tap must send
        // an ACTION_VIEW intent for the channel link instead.
        shadowOf(main.packageManager).installPackage(PackageInfo().apply { packageName = "ro.antenaplay.app" })
        banner.performClick()
        val channel = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, channel.action)
        assertEquals("https://tv.example/live/channel", channel.dataString)
    }

    @Test
    fun fullScreenShowsTheLiveBadgeAndReturns() {
        val main = openLive()
        val playerView = main.findViewById<PlayerView>(R.id.player_view)
        playerView.findViewById<View>(R.id.exo_fullscreen_icon).performClick()
        // The full-screen icon starts VideoFullScreenActivity for a result, with the video flagged
        // as live.
        val started = shadowOf(main).nextStartedActivityForResult
        assertTrue(started.intent.getBooleanExtra("video_live", false))
        // The full-screen activity is built from the captured intent because Robolectric does not
        // start it by itself.
        val fullScreen = Robolectric.buildActivity(VideoFullScreenActivity::class.java, started.intent).setup().get()
        assertEquals(View.VISIBLE, fullScreen.findViewById<View>(R.id.iv_live).visibility)
        assertTrue(texts(fullScreen.findViewById(R.id.video_view)).toString(),
            main.getString(R.string.live_details_subtitle) in texts(fullScreen.findViewById(R.id.video_view)))

        fullScreen.onBackPressed()
        // Back sets the result, and the test hands it to the main activity itself, as the system
        // would.
        shadowOf(main).receiveResult(started.intent, shadowOf(fullScreen).resultCode, shadowOf(fullScreen).resultIntent)
        AppRule.settle(300)
        // After the return, the page's PlayerView must hold the shared player again and keep
        // playing.
        assertSame(FramePlayer.getInstance().player, playerView.player)
        assertTrue(playerView.player!!.playWhenReady)
    }

    /** Highlights as the app starts, then a tap on its live box. */
    private fun openLive(): MainActivity {
        val main = app.launchMain().get()
        main.findViewById<View>(R.id.container_live).performClick()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        AppRule.settle(3000) {
            // The cast is nullable because the NavHost's primary fragment may still be Highlights
            // while the wait runs.
            val live = host.childFragmentManager.primaryNavigationFragment as? LiveDetailsFragment
            (live?.view?.findViewById<RecyclerView>(R.id.recycler)?.adapter?.itemCount ?: 0) > 5
        }
        assertEquals(R.id.liveDetailsFragment, host.navController.currentDestination?.id)
        return main
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        // Null or blank texts are left out.
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
