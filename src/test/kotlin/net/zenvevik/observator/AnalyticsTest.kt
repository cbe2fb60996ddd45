/*
 * Launches MainActivity through AppRule and switches HomeFragment's bottom navigation to the
 * settings item. It then waits until SettingsFragment fills the home container and checks that
 * exactly one Cxense event was pushed for it, carrying the settings page's address as its
 * location.
 */
package net.zenvevik.observator

import androidx.navigation.fragment.NavHostFragment
import com.cxense.cxensesdk.CxenseSdk
import com.google.android.material.bottomnavigation.BottomNavigationView
import net.zenvevik.observator.ui.home.HomeFragment
import net.zenvevik.observator.ui.settings.SettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

/** A18: a screen sends its Firebase screen name and its Cxense page view. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AnalyticsTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun settingsScreenSendsItsPageView() {
        val activity = app.launchMain().get()
        val home = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as HomeFragment
        // Counted before switching, so events pushed during launch are dropped and only the
        // settings screen's events are checked.
        val pageViews = CxenseSdk.getInstance().pushedEvents.size

        home.requireView().findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.action_settings
        AppRule.settle { home.childFragmentManager.findFragmentById(R.id.container_home) is SettingsFragment }

        // single() fails whether the switch pushed no event or more than one.
        assertEquals("https://publisher.example/mobile-setari/", CxenseSdk.getInstance().pushedEvents.drop(pageViews).single().location)
    }
}
