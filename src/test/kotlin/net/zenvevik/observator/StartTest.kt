/*
 * Covers the app's start. A first launch lands on Highlights, where back from each other tab
 * returns to Highlights and the report button opens observerChooseFragment. A minimum version
 * above the app's shows a force-update prompt whose dismissal, kept as a time in LocalStorage,
 * hides it for 20 hours, and a check without data resets that time. An API URL pointing at a
 * closed port shows an error banner until a retry reaches a server started late on that port.
 * Tests that change the stub's minVersion or the api URL property restore them in finally, so
 * later tests see the defaults.
 */
package net.zenvevik.observator

import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.DataBindingUtil
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import java.net.InetAddress
import java.net.ServerSocket
import net.zenvevik.observator.databinding.ActivityMainBinding
import net.zenvevik.observator.databinding.FragmentHomeBinding
import net.zenvevik.observator.storage.LocalStorage
import net.zenvevik.observator.ui.MainActivity
import net.zenvevik.observator.ui.discover.DiscoverFragment
import net.zenvevik.observator.ui.feed.FeedFragment
import net.zenvevik.observator.ui.highlights.HighlightsFragment
import net.zenvevik.observator.ui.home.HomeFragment
import net.zenvevik.observator.ui.settings.SettingsFragment
import net.zenvevik.stubs.StubApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

/** A1–A3: the app's start into home, the force-update prompt and the error banner. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class StartTest {

    @get:Rule
    val app = AppRule()

    /**
     * The binding is found from container_error, a view inside ActivityMainBinding; the !! fails
     * the test if no binding is attached.
     */
    private fun MainActivity.binding() = DataBindingUtil.findBinding<ActivityMainBinding>(findViewById(R.id.container_error))!!

    /**
     * Throws ClassCastException if homeDelegate is not a HomeFragment.
     */
    private fun MainActivity.home() = homeDelegate as HomeFragment

    private fun MainActivity.tab() = home().childFragmentManager.findFragmentById(R.id.container_home)

    /**
     * Gives 0 while another tab shows or the list and its adapter are not ready yet, so it can
     * serve as a settle condition.
     */
    private fun MainActivity.highlightsItems() =
        (tab() as? HighlightsFragment)?.view?.findViewById<RecyclerView>(R.id.recycler)?.adapter?.itemCount ?: 0

    @Test
    fun `the app starts into Highlights with the bottom tabs, back and the report button`() {
        val activity = app.launchMain().get()
        // Items in the list mean the first page has loaded.
        AppRule.settle { activity.highlightsItems() > 0 }

        // With no theme stored, the app follows the system setting.
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode())
        assertTrue(activity.tab() is HighlightsFragment)
        // The first page is requested as page 1 with 16 items per page.
        assertTrue(app.server.requests.any { "articles.php?page=1&per_page=16" in it })
        assertTrue(activity.highlightsItems() > 0)

        val nav = DataBindingUtil.getBinding<FragmentHomeBinding>(activity.home().requireView())!!.bottomNav
        for ((item, screen) in listOf(
            R.id.action_discover to DiscoverFragment::class.java,
            R.id.action_feed to FeedFragment::class.java,
            R.id.action_settings to SettingsFragment::class.java
        )) {
            nav.selectedItemId = item
            AppRule.settle(300)
            assertTrue(screen.isInstance(activity.tab()))
            // Back from another tab must return to Highlights and reset the selected bottom item,
            // not leave the app.
            activity.onBackPressed()
            AppRule.settle(300)
            assertTrue(activity.tab() is HighlightsFragment)
            assertEquals(R.id.action_highlights, nav.selectedItemId)
        }

        activity.findViewById<View>(R.id.btn_observer).performClick()
        AppRule.settle(300)
        assertEquals(R.id.observerChooseFragment,
            Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id)
    }

    @Test
    fun `an old version gets the update prompt until dismissed, again after 20 hours or a later check`() {
        val defaultMinimum = app.server.minVersion
        // "3.0.0" is above the app's version, so the check demands an update.
        app.server.minVersion = "3.0.0"
        try {
            var activity = app.launchMain().get()
            var binding = activity.binding()
            AppRule.settle { binding.containerVersionError.visibility == View.VISIBLE }
            assertEquals(View.VISIBLE, binding.containerVersionError.visibility)
            assertEquals("Versiune nouă", binding.tvVersionTitle.text.toString())
            assertEquals("Actualizează", binding.btnVersionDownload.text.toString())

            // Skipping hides the prompt and stamps lastForceUpdateShow with the current time,
            // checked below to be under a minute old.
            binding.btnVersionSkip.performClick()
            AppRule.settle(100)
            assertEquals(View.GONE, binding.containerVersionError.visibility)
            val storage = (activity.application as App).injector.instance(LocalStorage::class.java)
            assertTrue(System.currentTimeMillis() - storage.lastForceUpdateShow < 60_000)

            // Within 20 hours a new start shows no prompt; after them it shows again.
            binding = app.launchMain().get().binding()
            assertEquals(View.GONE, binding.containerVersionError.visibility)
            // Moves the stamp 21 hours back (21 × 60 × 60 × 1000 = 75,600,000 ms), one hour past
            // the 20-hour window.
            storage.lastForceUpdateShow -= 21 * 60 * 60 * 1000L
            binding = app.launchMain().get().binding()
            AppRule.settle { binding.containerVersionError.visibility == View.VISIBLE }
            assertEquals(View.VISIBLE, binding.containerVersionError.visibility)

            // A check without `data` shows no prompt and forgets the dismissal.
            binding.btnVersionSkip.performClick()
            // With the default minimum the stub answers the check without data, which must clear
            // the prompt and reset the stamp to 0.
            app.server.minVersion = defaultMinimum
            activity = app.launchMain().get()
            assertEquals(View.GONE, activity.binding().containerVersionError.visibility)
            assertEquals(0L, storage.lastForceUpdateShow)
        } finally {
            app.server.minVersion = defaultMinimum
        }
    }

    @Test
    fun `an unreachable API shows the error banner, and retry fills Highlights once the server answers`() {
        // Port 0 lets the system pick a free port; closing the socket right away leaves nothing
        // listening on it, so the API is unreachable while the number stays known for later.
        val port = ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")).use { it.localPort }
        val apiUrl = System.getProperty("observator.api.url")
        // The previous value is saved above and restored in finally.
        System.setProperty("observator.api.url", "http://127.0.0.1:$port/api/")
        var lateServer: StubApiServer? = null
        try {
            val activity = app.launchMain().get()
            val binding = activity.binding()
            AppRule.settle { binding.containerError.visibility == View.VISIBLE }
            assertEquals(View.VISIBLE, binding.containerError.visibility)
            assertEquals(activity.getString(R.string.general_error_title), binding.tvErrorTitle.text.toString())
            // No items load while the API is unreachable.
            assertEquals(0, activity.highlightsItems())

            // The stub starts on the same port, so the retry finds a server that answers.
            lateServer = StubApiServer(port = port).start()
            binding.btnRetry.performClick()
            AppRule.settle { activity.highlightsItems() > 0 }
            assertEquals(View.GONE, binding.containerError.visibility)
            assertTrue(activity.highlightsItems() > 0)
        } finally {
            lateServer?.stop()
            System.setProperty("observator.api.url", apiUrl)
        }
    }
}
