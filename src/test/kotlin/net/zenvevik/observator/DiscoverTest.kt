/*
 * Drives the Discover tab and the category and tag pages through MainActivity under Robolectric
 * with a paused looper, and compares what the screens show with the ids AppRule.stubIds gives for
 * the matching query. launch starts the activity, optionally with a deep link in the "action"
 * extra, and must run before any helper touches activity. currentTab waits for the tab strip and
 * then for the current pager page's list to hold articles. page finds a detail screen's binding
 * through its toolbar, and open taps a row and reads back the reader activity that the tap
 * started.
 */
package net.zenvevik.observator

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import net.zenvevik.observator.databinding.FragmentCategoryArticlesBinding
import net.zenvevik.observator.databinding.FragmentCategoryDetailsBinding
import net.zenvevik.observator.databinding.FragmentTagDetailsBinding
import net.zenvevik.observator.ui.MainActivity
import net.zenvevik.observator.ui.articledetail.ArticleDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/** A7 Discover, A8 category and tag pages, from the app's start. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class DiscoverTest {

    @get:Rule
    val app = AppRule()

    private lateinit var activity: MainActivity
    /**
     * These are getters, not stored values, so each use looks the view up in whatever activity the
     * latest launch assigned.
     */
    private val tabs get() = activity.findViewById<TabLayout>(R.id.tab_layout)
    private val pager get() = activity.findViewById<ViewPager2>(R.id.view_pager)

    private fun launch(link: String? = null) {
        // When a link is given it rides as the "action" extra on a MAIN intent; with null the
        // intent carries no extras.
        activity = app.launchMain(Intent(Intent.ACTION_MAIN).apply { link?.let { putExtra("action", it) } }).get()
    }

    /** The Discover page showing now, once its articles arrived. */
    private fun currentTab(): FragmentCategoryArticlesBinding {
        // The null-safe call lets the poll run before the Discover layout is inflated;
        // findViewById returns null until then.
        AppRule.settle { (tabs?.tabCount ?: 0) > 0 }
        lateinit var page: FragmentCategoryArticlesBinding
        AppRule.settle {
            // ViewPager2 keeps its pages in an inner RecyclerView at child 0, so the current page
            // is the holder at currentItem. Returning false keeps the wait going while that holder
            // or its list is not laid out yet.
            val recycler = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)
                ?.itemView?.findViewById<RecyclerView>(R.id.recycler) ?: return@settle false
            // page is reassigned on every poll, so the binding returned is the one from the check
            // that finally saw articles.
            page = DataBindingUtil.findBinding(recycler)!!
            page.viewModel!!.articles.isNotEmpty()
        }
        return page
    }

    /**
     * Asserts first that navigation left home, so the toolbar found belongs to a detail screen. It
     * then takes that screen's binding and gives it 800 ms to load before returning.
     */
    private fun <T : androidx.databinding.ViewDataBinding> page(): T {
        assertTrue(destination != R.id.homeFragment)
        val binding = DataBindingUtil.findBinding<T>(activity.findViewById(R.id.toolbar))!!
        AppRule.settle(800)
        return binding
    }

    /**
     * This is null when the nav controller has no current destination; it is compared with R.id
     * values to see where back or a link led.
     */
    private val destination get() = Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id

    /** Taps the item at [position] and returns the article id the started reader got. */
    private fun RecyclerView.open(position: Int): Long {
        // Scrolls first because RecyclerView only has holders for laid-out rows; for a row off
        // screen the lookup below stays null.
        scrollToPosition(position)
        AppRule.settle(500) { findViewHolderForAdapterPosition(position) != null }
        click(findViewHolderForAdapterPosition(position)!!.itemView)
        // nextStartedActivity takes the recorded intent off the shadow's list, so each call gets
        // the one started by this tap.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ArticleDetailsActivity::class.java.name, started.component?.className)
        // The default of -1 makes a missing articleId fail the caller's comparison with a real id.
        return started.getLongExtra("articleId", -1)
    }

    @Test
    fun `Discover has a tab per visible category, each with its newest articles, paged and opening`() {
        launch()
        // Setting selectedItemId navigates just as a tap on the Discover item would.
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.action_discover
        var page = currentTab()
        assertEquals(listOf("Actualitate", "Economie", "Sport", "Externe"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        val articles = page.viewModel!!.articles
        assertEquals(app.stubIds("category_id=1&sort=newest&page=1&per_page=15"), articles.map { it.id() })
        // Keeps the first two letters of each item's class name, so the string encodes the layout:
        // large cards at positions 0 and 5 and compact ones elsewhere.
        assertEquals("ArCoCoCoCoArCoCo", articles.joinToString("") { it.javaClass.simpleName.take(2) })
        // Position 2 is a compact item, and the reader must receive that item's id.
        assertEquals(articles[2].id(), page.recycler.open(2))

        page.recycler.scrollBy(0, 1_000_000)
        // Scrolling far past the end should request page 2. The wait matches loosely, and the next
        // assert checks the exact parameter order.
        AppRule.settle { app.server.requests.any { "category_id=1&page=2" in it } }
        assertTrue(app.server.requests.any { "category_id=1&page=2&per_page=15&sort=newest" in it })

        // The fourth tab moves the pager to another page, so currentTab is called again to get
        // that page's binding.
        tabs.getTabAt(3)!!.select()
        page = currentTab()
        assertEquals(app.stubIds("category_id=4&sort=newest&page=1&per_page=15"), page.viewModel!!.articles.map { it.id() })
    }

    @Test
    fun `the discover link opens the Discover tab on its category`() {
        // The assertions expect the link to select the Sport tab, mark Discover in the bottom
        // navigation and load category 3.
        launch("observator://discover/3")
        val page = currentTab()
        assertEquals("Sport", tabs.getTabAt(pager.currentItem)!!.text)
        assertEquals(R.id.action_discover, activity.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId)
        assertEquals(app.stubIds("category_id=3&sort=newest&page=1&per_page=15"), page.viewModel!!.articles.map { it.id() })
    }

    @Test
    fun `category and tag links open their pages with title, articles, tap and back, or the empty view`() {
        launch("observator://categories/3")
        val category = page<FragmentCategoryDetailsBinding>()
        assertEquals("Sport", category.viewModel!!.categoryName)
        assertTrue(visibleTexts(category.root).contains("Sport"))
        // Unlike the Discover tabs, the category page's query carries no sort=newest.
        assertEquals(app.stubIds("category_id=3&page=1&per_page=15"), category.viewModel!!.articles.map { it.article.id })
        assertEquals(category.viewModel!!.articles[0].article.id, category.recycler.open(0))
        // The toolbar's navigation button should lead back to the home destination.
        click(backButton(category.toolbar))
        assertEquals(R.id.homeFragment, destination)

        // Each launch reassigns activity, so the lookups that follow use the new one.
        launch("observator://tags/alegeri")
        val tag = page<FragmentTagDetailsBinding>()
        assertTrue(visibleTexts(tag.root).contains("Alegeri"))
        assertEquals(app.stubIds("tag=alegeri&page=1&per_page=15"), tag.viewModel!!.articles.map { it.article.id })
        assertEquals(tag.viewModel!!.articles[1].article.id, tag.recycler.open(1))

        // For a tag with no stub articles, the list must be hidden and the empty_articles text
        // shown in its place.
        launch("observator://tags/nimic")
        val empty = page<FragmentTagDetailsBinding>()
        assertFalse(empty.recycler.isShown)
        assertTrue(visibleTexts(empty.root).contains(activity.getString(R.string.empty_articles)))
        click(backButton(empty.toolbar))
        assertEquals(R.id.homeFragment, destination)
    }

    /**
     * Takes the first ImageButton child, which these tests use as the back button; first throws
     * when there is none.
     */
    private fun backButton(toolbar: Toolbar): View =
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }
            .first { it is android.widget.ImageButton }

    /**
     * Walks the tree depth first. isShown is false when the view or any ancestor is not VISIBLE,
     * so hidden subtrees add nothing. Any TextView subclass, buttons included, adds its text.
     */
    private fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
