/*
 * Exercises the Feed tab: the first choice of categories, the choice stored as JSON with an ids
 * array under "feed-categories" in the local.pref preferences, paging and opening articles, read
 * aloud, and editing. openFeed can seed that preference before launch, so a test starts with
 * either no choice or a stored one. It then selects the Feed item and waits for categories, and
 * also for articles when a choice was seeded. openEdit taps edit on an open feed and returns the
 * edit screen's binding, and clickItem scrolls a list to a row before tapping it.
 */
package net.zenvevik.observator

import android.content.Context
import android.content.Intent
import android.speech.tts.TextToSpeech
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import net.zenvevik.observator.databinding.FragmentFeedBinding
import net.zenvevik.observator.databinding.FragmentFeedEditBinding
import net.zenvevik.observator.ui.MainActivity
import net.zenvevik.observator.ui.articledetail.ArticleDetailsActivity
import net.zenvevik.observator.ui.highlights.ArticleItemViewModel
import net.zenvevik.observator.ui.highlights.CompactArticleItemViewModel
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowTextToSpeech

/** A6: the personal feed, its first choice of categories and its editing, from the app's start. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class FeedTest {

    @get:Rule
    val app = AppRule()

    private lateinit var activity: MainActivity
    /**
     * Read from the application on each access, so values the app writes during the test are seen.
     */
    private val prefs get() = RuntimeEnvironment.getApplication()
        .getSharedPreferences("local.pref", Context.MODE_PRIVATE)
    /**
     * This is null when nothing was stored, which is the state at the start of each test.
     */
    private val stored get() = prefs.getString("feed-categories", null)
    private val destination get() = Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id

    /** Starts the app (after a run that stored [ids], if any) and opens the Feed tab. */
    private fun openFeed(ids: String? = null): FragmentFeedBinding {
        // commit writes synchronously, so the choice is in place before the app reads it at
        // launch.
        ids?.let { prefs.edit().putString("feed-categories", """{"ids":$it}""").commit() }
        activity = app.launchMain().get()
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.action_feed
        AppRule.settle { activity.findViewById<View>(R.id.recycler_articles) != null }
        val feed = DataBindingUtil.findBinding<FragmentFeedBinding>(activity.findViewById(R.id.recycler_articles))!!
        // With no stored ids nothing can load yet, so only the category list is awaited.
        AppRule.settle { feed.viewModel!!.categories.isNotEmpty() && (ids == null || feed.viewModel!!.articles.isNotEmpty()) }
        return feed
    }

    private fun openEdit(feed: FragmentFeedBinding): FragmentFeedEditBinding {
        click(feed.btnEdit)
        assertEquals(R.id.feedEditFragment, destination)
        // The binding is found through the save button, a view in the edit screen's layout.
        val edit = DataBindingUtil.findBinding<FragmentFeedEditBinding>(activity.findViewById(R.id.btn_save))!!
        AppRule.settle { edit.viewModel!!.categories.isNotEmpty() }
        return edit
    }

    /**
     * Scrolls first because only laid-out rows have holders; without that the lookup could be null
     * for a far row.
     */
    private fun RecyclerView.clickItem(position: Int) {
        scrollToPosition(position)
        AppRule.settle(500) { findViewHolderForAdapterPosition(position) != null }
        click(findViewHolderForAdapterPosition(position)!!.itemView)
    }

    @Test
    fun `picking categories and generating stores them and lists their articles, paged, opening with the feed's ids`() {
        val feed = openFeed()
        val vm = feed.viewModel!!
        // The test expects this order, which differs from the order of the Discover tabs.
        assertEquals(listOf("Actualitate", "Economie", "Externe", "Sport"), vm.categories.map { it.name })
        assertTrue(feed.recyclerCategories.isShown)
        // Generate stays hidden until at least one category is picked.
        assertFalse(feed.btnGenerateFeed.isShown)

        // Rows 0 and 3 are Actualitate and Sport, so the stored ids become [1,3], as asserted
        // below.
        feed.recyclerCategories.clickItem(0)
        feed.recyclerCategories.clickItem(3)
        assertTrue(feed.btnGenerateFeed.isShown)
        click(feed.btnGenerateFeed)
        AppRule.settle { vm.articles.isNotEmpty() }
        assertEquals("""{"ids":[1,3]}""", stored)
        assertFalse(feed.recyclerCategories.isShown)
        // The pattern is a large card followed by four compact ones, repeated three times.
        assertEquals("ArCoCoCoCo".repeat(3), vm.articles.joinToString("") { it.javaClass.simpleName.take(2) })
        assertEquals(app.stubIds("category_id=1,3&page=1&per_page=15"), vm.articles.map { it.id() })

        feed.recyclerArticles.scrollBy(0, 1_000_000)
        AppRule.settle { vm.articles.size > 15 }
        // After paging, the whole list must equal one 100-item request for the same categories, so
        // the pages join in order without gaps or repeats.
        assertEquals(app.stubIds("category_id=1,3&per_page=100"), vm.articles.map { it.id() })

        feed.recyclerArticles.clickItem(1)
        val started: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(ArticleDetailsActivity::class.java.name, started.component?.className)
        assertEquals(vm.articles[1].id(), started.getLongExtra("articleId", -1))
        // Besides the article id, the reader receives the feed's category ids as a long array.
        assertArrayEquals(longArrayOf(1, 3), started.getLongArrayExtra("categoriesIds"))
    }

    @Test
    fun `a stored choice is read back at start, edited and saved, and the feed reloads with it`() {
        // [2] seeds Economie, which the edit screen later shows as the only selected category.
        val feed = openFeed("[2]")
        val vm = feed.viewModel!!
        assertFalse(feed.recyclerCategories.isShown)
        assertEquals(app.stubIds("category_id=2&page=1&per_page=15"), vm.articles.map { it.id() })

        // Read aloud, as on Highlights: from the first visible article, with its controls.
        click(feed.ivTextToSpeech)
        val tts = ShadowTextToSpeech.getLastTextToSpeechInstance()
        val engine = shadowOf(tts)
        tts.setOnUtteranceProgressListener(null) // no utterance ends by itself
        // Speech starts only after the engine reports a successful init, which the test triggers
        // through the shadow's stored listener.
        engine.onInitListener.onInit(TextToSpeech.SUCCESS)
        // startsWith is used because a large card's spoken text begins with its title, while the
        // compact item after Next is compared in full.
        assertTrue(engine.lastSpokenText.startsWith((vm.articles[0] as ArticleItemViewModel).article.title))
        click(feed.ctTtsControls.ivTtsNext)
        assertEquals((vm.articles[1] as CompactArticleItemViewModel).article.title, engine.lastSpokenText)
        click(feed.ctTtsControls.ivTtsStop)
        assertTrue(engine.isStopped)

        val edit = openEdit(feed)
        assertEquals(listOf("Economie"), edit.viewModel!!.categories.filter { it.selected }.map { it.name })
        // Row 1 (Economie, selected) is toggled off and row 3 (Sport) on, which leaves only id 3.
        edit.recycler.clickItem(1)
        edit.recycler.clickItem(3)
        click(edit.btnSave)
        assertEquals(R.id.homeFragment, destination)
        assertEquals("""{"ids":[3]}""", stored)

        // The binding is looked up again after returning home, since the earlier one may belong to
        // a view that is no longer shown.
        val reloaded = DataBindingUtil.findBinding<FragmentFeedBinding>(activity.findViewById(R.id.recycler_articles))!!
        // Waits until the ids match, because the old articles may still fill the list right after
        // returning.
        AppRule.settle { reloaded.viewModel!!.articles.map { it.id() } == app.stubIds("category_id=3&page=1&per_page=15") }
        assertEquals(app.stubIds("category_id=3&page=1&per_page=15"), reloaded.viewModel!!.articles.map { it.id() })
    }

    @Test
    fun `read aloud before the chosen categories' articles have loaded speaks nothing`() {
        // Runs openFeed inside app.unanswered, and the next line confirms that no articles
        // arrived.
        val feed = app.unanswered { openFeed("[2]") }
        assertTrue(feed.viewModel!!.articles.isEmpty())
        click(feed.ivTextToSpeech)
        // With nothing to read, the controls must stay GONE.
        assertEquals(View.GONE, feed.ctTtsControls.root.visibility)
    }

    @Test
    fun `saving an edit with nothing selected shows the banner and stays, close leaves the choice`() {
        val edit = openEdit(openFeed("[2]"))
        // Deselects Economie, the only selected row, which leaves an empty choice.
        edit.recycler.clickItem(1)
        click(edit.btnSave)
        assertTrue(edit.bannerMinimumCategories.isShown)
        assertEquals(R.id.feedEditFragment, destination)

        // Close discards the edit, so the stored value stays [2].
        click(edit.btnClose)
        assertEquals(R.id.homeFragment, destination)
        assertEquals("""{"ids":[2]}""", stored)
    }
}
