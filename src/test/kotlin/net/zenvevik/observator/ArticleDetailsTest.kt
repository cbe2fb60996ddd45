/*
 * Drives ArticleDetailsActivity against AppRule's stub server. open builds the activity from an
 * intent and settles until its pager has pages and the first page shows text; page, texts and
 * findTexts read the shown, non-blank texts of one pager page. The tests follow a deep link from
 * MainActivity into the reader, swipe to older articles, share, open a category in Discover, page
 * through a gallery, and play an article video in the page and full-screen. AppRule.settle lets
 * stub replies reach the main looper between steps.
 */
package net.zenvevik.observator

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import java.time.Duration
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import net.zenvevik.frameplayer.runUntil
import net.zenvevik.observator.ui.articledetail.ArticleDetailsActivity
import net.zenvevik.observator.ui.articledetail.ArticleDetailsFragment
import net.zenvevik.observator.ui.articledetail.VideoFullScreenActivity
import net.zenvevik.observator.ui.discover.DiscoverFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/** The article reader (A9), its gallery (A10) and its video (A11), started as the app starts them. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w400dp-h4000dp")
class ArticleDetailsTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun readsTheArticleAndSwipesToOlderOnes() {
        // A deep link, as a push hands it to MainActivity, starts the reader.
        val main = app.launchMain(Intent(Intent.ACTION_MAIN).putExtra("action", "observator://articles/2")).get()
        // MainActivity hands the link on by starting another activity. Once that intent is
        // recorded, open builds the reader from it.
        AppRule.settle { shadowOf(main).peekNextStartedActivity() != null }
        val reader = open(shadowOf(main).nextStartedActivity)
        val page = texts(page(reader, 0))
        // The page's texts are passed as the message, so a failure shows what was actually
        // displayed.
        assertTrue(page.toString(), "Echipa națională discută bugetul (2)" in page)
        assertTrue(page.toString(), "Primul punct al știrii 2" in page)
        assertTrue(page.toString(), page.any { it.startsWith("Primul paragraf al știrii 2") })
        // The swipe prompt shows the first time a reader opens.
        assertTrue(reader.findViewById<View>(R.id.tv_swipe_prompt).isShown)

        // Paragraph links go through UriDestination: an article link reopens the app on that article.
        val linked = page(reader, 0).findTexts().first { it.text.contains("articolul anterior") }
        // Takes the URL of the first URLSpan in that paragraph.
        val url = (linked.text as Spanned).getSpans(0, linked.text.length, URLSpan::class.java).first().url
        // The URL goes straight to the fragment's link handler instead of a simulated tap on the
        // span.
        fragment(reader).hyperlinkHandler.onLinkClicked(url)
        // The handler starts an activity whose action extra is the unchanged URL.
        assertEquals(url, shadowOf(reader).nextStartedActivity.getStringExtra("action"))

        // Swiping right loads the older article in place of its placeholder; past the oldest no page is left.
        pager(reader).currentItem = 1
        // settle returns without failing on timeout, so the next line repeats the check as a real
        // assertion.
        AppRule.settle { texts(page(reader, 1)).any { it.startsWith("Primul paragraf al știrii 1") } }
        assertTrue(texts(page(reader, 1)).any { it.startsWith("Primul paragraf al știrii 1") })
        // Two pages: article 2 and the older article 1, with no placeholder left after the oldest.
        assertEquals(2, pager(reader).adapter!!.itemCount)
        // Any swipe hides the prompt.
        assertFalse(reader.findViewById<View>(R.id.tv_swipe_prompt).isShown)
        // A top-news item on the oldest page is swiped to, right after it.
        var item: View = page(reader, 1).findTexts().first { it.text.toString() == "Guvernul publică raportul (30)" }
        // The text itself has no listener, so the loop climbs parents until it reaches the
        // clickable item view.
        while (!item.hasOnClickListeners()) item = item.parent as View
        item.performClick()
        // Advances the main looper clock by 300 ms, so work the tap posted with a delay runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        AppRule.settle { texts(page(reader, 2)).any { it.startsWith("Primul paragraf al știrii 30") } }
        // The tapped article is inserted as page 2, right after the oldest page, and the pager
        // moves to it.
        assertEquals(2, pager(reader).currentItem)
        assertTrue(texts(page(reader, 2)).any { it.startsWith("Primul paragraf al știrii 30") })

        pager(reader).currentItem = 0
        AppRule.settle(300)
        // Going back to page 0 still shows article 2, so inserting pages did not shift the first
        // one.
        assertTrue(texts(page(reader, 0)).any { it.startsWith("Primul paragraf al știrii 2") })

        // The prompt stays gone for the next article opened.
        val next = open(articleIntent(5))
        // The prompt state outlives the previous activity, so a fresh reader opens with it hidden.
        assertFalse(next.findViewById<View>(R.id.tv_swipe_prompt).isShown)
    }

    @Test
    fun sharesTheLinkAndOpensTheCategoryInDiscover() {
        val reader = open(articleIntent(3))
        // Runs the toolbar's share item as if it were picked from the menu.
        reader.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.item_share, 0)
        val chooser = shadowOf(reader).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the actual send intent, which carries the article link as plain text.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://news-portal.example/stiri/articol-3", send.getStringExtra(Intent.EXTRA_TEXT))

        // The category label sits beside the date in the header.
        val header = page(reader, 0)
        // Buttons are TextViews too, so they are excluded to reach the label.
        header.findTexts().first { it.hasOnClickListeners() && it !is Button }.performClick()
        val discover = shadowOf(reader).nextStartedActivity
        assertEquals("observator://discover/3", discover.getStringExtra("action"))
        // The category intent is launched as-is, the same way the app would receive it.
        val main = app.launchMain(discover).get()
        // Waits until some top-level fragment holds a DiscoverFragment among its children.
        AppRule.settle { main.supportFragmentManager.fragments.any { f -> f.childFragmentManager.fragments.any { it is DiscoverFragment } } }
        val home = (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!
        // single() also checks that only one DiscoverFragment was created.
        val tab = home.childFragmentManager.fragments.filterIsInstance<DiscoverFragment>().single()
        assertEquals(3L, tab.requireArguments().getLong("categoryId"))
    }

    @Test
    fun galleryPagesShowTheirOwnCaptions() {
        val reader = open(articleIntent(3))
        // Back from the gallery the page keeps its video player: no new one is made.
        fun playbackThreads() = Thread.getAllStackTraces().keys.filter { it.name == "ExoPlayer:Playback" }.toSet()
        // Snapshot of the player threads before opening the gallery. After closing it, no thread
        // may be added.
        val players = playbackThreads()
        page(reader, 0).findViewById<View>(R.id.btn_gallery).performClick()
        AppRule.settle(300)
        val host = reader.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.galleryFragment, host.navController.currentDestination?.id)
        val pager = reader.findViewById<ViewPager>(R.id.images_pager)
        // The source caption is built from the same string resource the gallery uses, filled with
        // "Foto n".
        val source = { n: Int -> reader.getString(R.string.article_details_gallery_photo_source, "Foto $n") }
        // The first page shows exactly its caption followed by its source line.
        assertEquals(listOf("Fotografia 1 a știrii 3", source(1)), texts(pager.getChildAt(0)))
        pager.currentItem = 2
        AppRule.settle(300)
        // texts(pager) may include neighbouring pages kept by the ViewPager, so only inclusion is
        // checked.
        assertTrue(texts(pager).toString(), texts(pager).containsAll(listOf("Fotografia 3 a știrii 3", source(3))))

        reader.findViewById<View>(R.id.btn_close).performClick()
        AppRule.settle(300)
        // Close pops the gallery and returns the nav controller to the article page.
        assertEquals(R.id.articleDetailsFragment, host.navController.currentDestination?.id)
        assertTrue((playbackThreads() - players).isEmpty())
    }

    @Test
    fun videoPlaysInThePageAndFullScreenHandsThePositionBack() {
        val reader = open(articleIntent(10))
        val playerView = page(reader, 0).findViewById<PlayerView>(R.id.video_view)
        // The click listener sits on the thumbnail's parent, not on the image itself.
        val thumbnail = page(reader, 0).findViewById<View>(R.id.iv_video_thumbnail).parent as View
        thumbnail.performClick()
        val player = playerView.player!!
        assertTrue(player.playWhenReady)
        assertEquals(1, player.mediaItemCount)
        // The URL is the stub's base with /api/ replaced: …/api/ becomes …/media/video10.mp4.
        assertEquals(app.server.apiUrl.substringBefore("/api/") + "/media/video10.mp4",
            player.currentMediaItem!!.playbackProperties!!.uri.toString())
        // The ad stand-in has no pre-roll, so the stub's stream plays.
        runUntil { player.playbackState == Player.STATE_READY && player.currentPosition > 1000 }

        playerView.findViewById<View>(R.id.exo_fullscreen_icon).performClick()
        // Full screen is started for a result, which Robolectric records but does not run.
        val started = shadowOf(reader).nextStartedActivityForResult
        val fullScreen = Robolectric.buildActivity(VideoFullScreenActivity::class.java, started.intent).setup().get()
        // Seeks the full-screen player so a distinct position is handed back.
        fullScreen.findViewById<PlayerView>(R.id.video_view).player!!.seekTo(4000)
        fullScreen.onBackPressed()
        // Delivers the full-screen activity's result code and intent to the reader, as the
        // framework would on return.
        shadowOf(reader).receiveResult(started.intent, shadowOf(fullScreen).resultCode, shadowOf(fullScreen).resultIntent)
        AppRule.settle(300)
        // Back in the page, playback goes on from the position handed back.
        assertTrue(player.currentPosition.toString(), player.currentPosition in 4000L..4500L)

        // A YouTube video opens the browser instead.
        val youtube = open(articleIntent(7))
        // The click opens a browser view intent with the video's link as its data.
        page(youtube, 0).findViewById<View>(R.id.video_view).performClick()
        assertEquals("https://www.youtube.com/watch?v=dQw4w9WgXcQ", shadowOf(youtube).nextStartedActivity.dataString)
    }

    /**
     * An explicit intent carrying only the articleId extra, as the app starts the reader.
     */
    private fun articleIntent(id: Long) =
        Intent(RuntimeEnvironment.getApplication(), ArticleDetailsActivity::class.java).putExtra("articleId", id)

    private fun open(intent: Intent): ArticleDetailsActivity {
        val activity = Robolectric.buildActivity(ArticleDetailsActivity::class.java, intent).setup().get()
        // Waits up to 3000 ms until the pager has pages and page 0 shows more than three texts,
        // meaning the article body has arrived rather than just a header.
        AppRule.settle(3000) { pager(activity).adapter?.itemCount ?: 0 > 0 && texts(page(activity, 0)).size > 3 }
        return activity
    }

    /**
     * The article page is the nav host's primary navigation fragment.
     */
    private fun fragment(activity: Activity) =
        ((activity as ArticleDetailsActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as ArticleDetailsFragment

    private fun pager(activity: Activity) = activity.findViewById<ViewPager2>(R.id.view_pager)

    /**
     * ViewPager2's first child is its internal RecyclerView. If the position is not bound yet, an
     * empty View is returned, so texts gives an empty list and settle conditions keep polling
     * instead of throwing.
     */
    private fun page(activity: Activity, position: Int): View =
        (pager(activity).getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position)?.itemView
            ?: View(activity)

    /**
     * Depth-first walk in child order that collects TextViews and their subclasses; other leaf
     * views are skipped.
     */
    private fun View.findTexts(): List<TextView> = when (this) {
        is TextView -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).findTexts() }
        else -> emptyList()
    }

    /**
     * Keeps only texts that are shown and not blank. A null view gives an empty list.
     */
    private fun texts(view: View?): List<String> =
        view?.findTexts()?.filter { it.isShown }?.map { it.text.toString() }?.filter { it.isNotBlank() } ?: emptyList()
}
