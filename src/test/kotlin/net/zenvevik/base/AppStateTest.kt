/*
 * Starting AppStateInitProvider hands the application to AppState, which then tracks activities to
 * report foreground changes and reads the stored last used version and the debuggable flag. Each
 * test sets up the provider by hand. The first test stops a throwaway activity before attaching
 * its listener, because AppState is process-wide and keeps foreground state between tests in the
 * same sandbox.
 */
package net.zenvevik.base

import android.app.Activity
import net.zenvevik.core.storage.IntPrefKey
import net.zenvevik.core.storage.PreferencesStorage
import net.zenvevik.core.util.LOG
import net.zenvevik.core.util.LogcatHandler
import net.zenvevik.core.util.Logger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AppStateTest {

    @Test
    fun providerStartsAppStateWhichTracksForeground() {
        // Robolectric 4.18 doesn't create the manifest's providers itself.
        Robolectric.setupContentProvider(AppStateInitProvider::class.java)
        // The provider must have stored this exact application object, not a wrapper around it.
        assertSame(RuntimeEnvironment.getApplication(), AppState.applicationContext)
        // AppState outlives the test's application: stopping one activity clears what earlier
        // tests left current.
        Robolectric.buildActivity(Activity::class.java).setup().pause().stop()

        // Records every reported state in order, so the final assertion can show that only two
        // transitions were reported.
        val states = mutableListOf<Boolean>()
        val listener: (Boolean) -> Unit = { states += it }
        AppState.addForegroundStateListener(listener)
        val first = Robolectric.buildActivity(Activity::class.java).setup()
        assertTrue(AppState.isInForeground)
        // recreate destroys and rebuilds the activity; AppState must treat that configuration
        // change as staying in the foreground.
        first.recreate()
        // The second activity is set up before the first stops, so there is never a moment with no
        // started activity.
        val second = Robolectric.buildActivity(Activity::class.java).setup()
        first.pause().stop()
        second.pause().stop()
        // The listener is detached before asserting, so activity changes made by later tests
        // cannot add to the list.
        AppState.removeForegroundStateListener(listener)

        // The configuration change and the switch between activities report nothing.
        assertEquals(listOf(true, false), states)
        assertFalse(AppState.isInForeground)
    }

    @Test
    fun startReadsLastUsedVersionAndSilencesLogcatWhenNotDebuggable() {
        val app = RuntimeEnvironment.getApplication()
        // The stats file is seeded before the provider runs, so AppState can only report 41 by
        // reading storage when it starts.
        PreferencesStorage(app, "_core_stats.pref")[IntPrefKey("last_used_version")] = 41
        // The logcat handler is installed before start, so the test can check that start silences
        // it in this non-debuggable application.
        Logger.installHandler(LogcatHandler)

        Robolectric.setupContentProvider(AppStateInitProvider::class.java)
        LOG.i { "quiet" }

        assertEquals(41, AppState.lastUsedAppVersion)
        assertFalse(AppState.isDebuggable)
        // If no logcat entry has this message, the handler was silenced.
        assertTrue(ShadowLog.getLogs().none { it.msg == "quiet" })
    }
}
