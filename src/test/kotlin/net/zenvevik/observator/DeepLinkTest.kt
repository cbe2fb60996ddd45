/*
 * Starts MainActivity with deep-link intents, given either as an action extra or as VIEW data, and
 * checks where each one lands. Article links start ArticleDetailsActivity with the article id,
 * category and tag links navigate the nav host with their argument, and a discover link selects
 * the category's tab in the Discover tab. An http link loads in WebViewFragment. launch settles
 * 500 ms beyond launchMain's own settling, so navigation has happened before the checks.
 */
package net.zenvevik.observator

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import net.zenvevik.observator.ui.MainActivity
import net.zenvevik.observator.ui.articledetail.ArticleDetailsActivity
import net.zenvevik.observator.ui.discover.DiscoverFragment
import net.zenvevik.observator.ui.home.HomeFragment
import net.zenvevik.observator.ui.webview.WebViewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/** A17: deep links (UriDestination) lead to their screens once Highlights has loaded. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class DeepLinkTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun articleLinkAndPortalPageOpenTheArticle() {
        // The link arrives as the action extra of a launcher intent.
        val byAction = launch(Intent(Intent.ACTION_MAIN).putExtra("action", "observator://articles/4"))
        assertArticle(4, byAction)

        // Here the link is the intent's data, a portal page address. The expected id 6 is the
        // number at the end of its page name.
        val byData = launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.portal.example/actualitate/o-stire-de-azi-6.html")))
        assertArticle(6, byData)
    }

    @Test
    fun categoryAndTagLinksOpenTheirScreens() {
        // An intent with no action at all: only the extra matters.
        val category = navHost(launch(Intent().putExtra("action", "observator://categories/3")))
        assertEquals(R.id.categoryDetailsFragment, category.navController.currentDestination?.id)
        // The category id reaches the destination as a Long argument named id.
        assertEquals(3L, category.childFragmentManager.primaryNavigationFragment!!.requireArguments().getLong("id"))

        val tag = navHost(launch(Intent().putExtra("action", "observator://tags/alegeri")))
        assertEquals(R.id.tagDetailsFragment, tag.navController.currentDestination?.id)
        // The tag's text reaches the destination as the query argument.
        assertEquals("alegeri", tag.childFragmentManager.primaryNavigationFragment!!.requireArguments().getString("query"))
    }

    @Test
    fun discoverLinkOpensTheCategoryInTheDiscoverTab() {
        val home = navHost(launch(Intent().putExtra("action", "observator://discover/2")))
            .childFragmentManager.primaryNavigationFragment as HomeFragment
        // Waits until Discover has built its tabs. The elvis gives 0 while the fragment, view or
        // tab layout is still missing.
        AppRule.settle { home.childFragmentManager.findFragmentById(R.id.container_home)?.view?.findViewById<TabLayout>(R.id.tab_layout)?.tabCount ?: 0 > 0 }

        val discover = home.childFragmentManager.findFragmentById(R.id.container_home) as DiscoverFragment
        val pager = discover.requireView().findViewById<ViewPager2>(R.id.view_pager)
        val tabs = discover.requireView().findViewById<TabLayout>(R.id.tab_layout)
        // The pager's current page belongs to the tab that category 2 selected.
        assertEquals("Economie", tabs.getTabAt(pager.currentItem)!!.text)
        // The bottom navigation switches to Discover as well.
        assertEquals(R.id.action_discover, home.requireView().findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottom_nav).selectedItemId)
    }

    @Test
    fun httpLinkLoadsInTheWebViewWithItsIndicatorAndBack() {
        // A page served by the stub server under its base URL.
        val page = app.server.baseUrl + "pages/info"
        val navHost = navHost(launch(Intent().putExtra("action", page)))
        assertEquals(R.id.webViewFragment, navHost.navController.currentDestination?.id)
        val fragment = navHost.childFragmentManager.primaryNavigationFragment as WebViewFragment
        val webView = fragment.requireView().findViewById<WebView>(R.id.web_view)
        // The WebView loaded the link unchanged.
        assertEquals(page, shadowOf(webView).lastLoadedUrl)

        // Calling the client's callbacks directly shows that loading follows page start and
        // finish.
        shadowOf(webView).webViewClient.onPageStarted(webView, page, null)
        assertTrue(fragment.loading)
        shadowOf(webView).webViewClient.onPageFinished(webView, page)
        assertFalse(fragment.loading)

        // Toolbar does not expose its navigation button, so the button is found by its content
        // description and clicked.
        fragment.requireView().findViewById<Toolbar>(R.id.toolbar).let { toolbar ->
            (0 until toolbar.childCount).map { toolbar.getChildAt(it) }
                .first { it.contentDescription == toolbar.navigationContentDescription }.performClick()
        }
        AppRule.settle(200)
        // Back from the web page leads to homeFragment.
        assertEquals(R.id.homeFragment, navHost.navController.currentDestination?.id)
    }

    /**
     * An extra 500 ms after launchMain's settle gives the deep link time to be handled once
     * Highlights has loaded.
     */
    private fun launch(intent: Intent): MainActivity = app.launchMain(intent).get().also { AppRule.settle(500) }

    private fun navHost(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    private fun assertArticle(id: Long, activity: MainActivity) {
        // nextStartedActivity consumes the recorded intent, so each call checks a new start.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ArticleDetailsActivity::class.java.name, started.component?.className)
        // getLongExtra falls back to 0 when the extra is missing, which can never match the
        // expected id.
        assertEquals(id, started.getLongExtra("articleId", 0))
    }
}
