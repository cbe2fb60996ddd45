/*
 * Drives the Settings tab of MainActivity through the bottom navigation and checks three
 * behaviours. Choosing a theme stores "dark" in LocalStorage, applies night mode and restores it
 * when App.onCreate runs again. Turning a topic on reaches the stub API server. With notifications
 * disabled, the switch turns back off and a dialog leads to the system notification settings.
 * openSettings selects the tab and waits until the switches exist, and recursive helpers find
 * switches, lists and texts in view trees. topicsOnStub reads the stub's stored topics over HTTP
 * under this device's id.
 */
package net.zenvevik.observator

import android.app.NotificationManager
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SwitchCompat
import androidx.navigation.fragment.NavHostFragment
import com.fasterxml.jackson.databind.ObjectMapper
import java.net.HttpURLConnection
import java.net.URL
import net.zenvevik.observator.service.DeviceInfoService
import net.zenvevik.observator.storage.LocalStorage
import net.zenvevik.observator.ui.MainActivity
import net.zenvevik.observator.ui.home.HomeFragment
import net.zenvevik.observator.ui.settings.SettingsFragment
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
import org.robolectric.shadows.ShadowDialog

/** A14: the Settings tab (theme, notification topics, app version). */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SettingsTest {

    @get:Rule
    val app = AppRule()

    private val context: App = RuntimeEnvironment.getApplication() as App

    @Test
    fun themeIsStoredAppliedAndAppliedAgainOnTheNextStart() {
        val settings = openSettings(app.launchMain().get())
        // The screen must show the version "2.2.3" somewhere among all its TextView texts.
        assertTrue(texts(settings.requireView()).any { it.contains("2.2.3") })

        settings.requireView().findViewById<View>(R.id.tv_themes).performClick()
        // The theme row opens a popup window; 100 ms lets it appear before it is looked up.
        AppRule.settle(100)
        // The list is searched for inside the popup's content view; the !! fails the test if the
        // popup holds no ListView.
        val list = listView(shadowOf(context).latestPopupWindow.contentView)!!
        assertEquals(listOf("Automat", "Luminos", "Întunecat"), (0 until list.adapter.count).map { list.adapter.getItem(it).toString() })
        // Position 2 is the third entry, which the next lines expect to be stored as "dark" and
        // mapped to MODE_NIGHT_YES.
        list.performItemClick(null, 2, list.adapter.getItemId(2))

        assertEquals("dark", LocalStorage(context).getString("app_theme", ""))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

        // Night mode is reset and the rule's teardown is run early, so that rerunning App.onCreate
        // imitates a new start that must read the stored "dark" back.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        app.after()
        context.onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun toggledTopicReachesTheStub() {
        val settings = openSettings(app.launchMain().get())
        val sport = topicSwitch(settings, "Sport")
        // Sport starts off on a new device; only this switch is toggled below.
        assertFalse(sport.isChecked)

        sport.performClick()
        // The change reaches the stub asynchronously, so poll the stub until sport reads true.
        AppRule.settle { app.topicsOnStub()["sport"] == true }

        // The full map shows that only sport changed: breaking stays on and economy stays off.
        assertEquals(mapOf("breaking" to true, "sport" to true, "economy" to false), app.topicsOnStub())
    }

    @Test
    fun withNotificationsOffTheSwitchTurnsBackAndThePopupOffersTheSystemSettings() {
        // Notifications are disabled before launch, so the first toggle already meets the blocked
        // state.
        shadowOf(context.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val activity = app.launchMain().get()
        val sport = topicSwitch(openSettings(activity), "Sport")

        sport.performClick()
        // 300 ms lets the switch revert and the dialog open.
        AppRule.settle(300)

        assertFalse(sport.isChecked)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_positive).performClick()
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        // Sport is still false on the stub, so nothing was sent while notifications were off.
        assertEquals(mapOf("breaking" to true, "sport" to false, "economy" to false), app.topicsOnStub())
    }

    private fun openSettings(activity: MainActivity): SettingsFragment {
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The navigation host's primary fragment is HomeFragment, which hosts each tab in
        // container_home.
        val home = navHost.childFragmentManager.primaryNavigationFragment as HomeFragment
        home.requireView().findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottom_nav)
            .selectedItemId = R.id.action_settings
        AppRule.settle { home.childFragmentManager.findFragmentById(R.id.container_home) is SettingsFragment }
        val settings = home.childFragmentManager.findFragmentById(R.id.container_home) as SettingsFragment
        // The switches appear only once the topics are loaded, so wait for at least one.
        AppRule.settle { switches(settings.requireView()).isNotEmpty() }
        return settings
    }

    /**
     * first throws NoSuchElementException when no switch carries that text.
     */
    private fun topicSwitch(settings: SettingsFragment, name: String) =
        switches(settings.requireView()).first { it.text == name }

    /**
     * Depth-first walk; a SwitchCompat is returned as a leaf and its children are not searched.
     */
    private fun switches(view: View): List<SwitchCompat> = when (view) {
        is SwitchCompat -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { switches(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns the first ListView in depth-first order, or null if the tree holds none.
     */
    private fun listView(view: View): ListView? = view as? ListView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { listView(group.getChildAt(it)) } }

    /**
     * Collects text from every TextView descendant, hidden ones included.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

/** This device's notification topics as the stub keeps them. */
internal fun AppRule.topicsOnStub(): Map<String, Boolean> {
    // Same endpoint the app uses for topics, under the rule's stub server URL.
    val connection = URL(server.apiUrl + "apps/mobile/notifications.php").openConnection() as HttpURLConnection
    // The id comes from the app's own injector, so the stub answers with this device's topics.
    val deviceId = RuntimeEnvironment.getApplication().injector.instance(DeviceInfoService::class.java).getDeviceId()
    connection.setRequestProperty("Deviceid", deviceId)
    // Expects a JSON object whose "data" array holds topicId and enabled per topic; on a repeated
    // topicId the later entry wins.
    return ObjectMapper().readTree(connection.inputStream)["data"]
        .associate { it["topicId"].asText() to it["enabled"].asBoolean() }
}
