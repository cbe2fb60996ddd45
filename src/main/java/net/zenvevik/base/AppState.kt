/*
 * Holds process-wide application state behind an init call that must run first; every property
 * except isMainProcess passes through checkInit and throws until then. Init loads the previously
 * stored app version, registers lifecycle callbacks and turns off logcat logging outside
 * debuggable builds. The callbacks track the started activity to derive foreground state and
 * notify listeners on each change.
 */
package net.zenvevik.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Bundle

import net.zenvevik.core.storage.IntPrefKey
import net.zenvevik.core.storage.PreferencesStorage
import net.zenvevik.core.util.LOG
import net.zenvevik.core.util.appVersionCode

/**
 * A singleton class that acts as a central place for accessing application level state.
 */
@Suppress("unused")
object AppState {

    /**
     * Lazy, so it is fixed at first read; if it is read before init, it stays false for the life
     * of the process.
     */
    val isMainProcess by lazy { initialized }

    /**
     * Resolved during init and cached from then on; a read before init throws and leaves it
     * unresolved.
     */
    val isDebuggable by lazy {
        checkInit {
            return@checkInit application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        }
    }

    private lateinit var statsStorage: PreferencesStorage
    /**
     * Version stored by the previous run, read before updateUsageStats overwrites it, or 0 when
     * nothing is stored; for example, stored 41 and installed 42 gives 41.
     */
    private var lastUsedVersion = 0
    private var firstActivityCreated = false
    private lateinit var application: Application
    /**
     * A set, so adding one lambda twice registers it once, and removal needs that same instance.
     */
    private val foregroundStateListeners = mutableSetOf<(Boolean) -> Unit>()

    /**
     * Indicates if the AppState is initialized and usable from this process.
     * If false the current process is not the main application process.
     */
    internal var initialized = false

    /**
     * application must be set and initialized must be true before isDebuggable is read, or
     * checkInit inside it throws.
     */
    internal fun init(application: Application) {
        this.application = application
        statsStorage = PreferencesStorage(application, "_core_stats.pref")
        lastUsedVersion = statsStorage.get(KEY_LAST_VERSION) ?: 0
        application.registerActivityLifecycleCallbacks(LifecycleCallbacks)
        initialized = true

        if (!isDebuggable) {
            LOG.disableLogcat()
        }
    }

    private fun updateUsageStats() {
        statsStorage[KEY_LAST_VERSION] = application.appVersionCode
    }

    private inline fun <T> checkInit(block: () -> T): T {
        check(initialized) { "AppState not initialized, are you on the main application process?" }
        return block()
    }

    /*
     * Application Info
     */
    val applicationContext: Context
        get() = checkInit {
            return@checkInit application
        }

    val lastUsedAppVersion: Int get() = checkInit { lastUsedVersion }

    /**
     * TRUE when the app is currently running in foreground, false otherwise.
     */
    val isInForeground get() = checkInit { LifecycleCallbacks.currentActivity != null }

    /**
     * TRUE when the app is currently in background, false otherwise.
     * Always the opposite of [AppState.isInForeground].
     */
    val isInBackground get() = checkInit { !isInForeground }


    fun addForegroundStateListener(listener: (Boolean) -> Unit) {
        foregroundStateListeners.add(listener)
    }

    fun removeForegroundStateListener(listener: (Boolean) -> Unit) {
        foregroundStateListeners.remove(listener)
    }

    /*
     * Activity lifecycle listeners
     */
    private fun foregroundStateChanged(isActive: Boolean) {
        foregroundStateListeners.forEach { it(isActive) }
    }

    private object LifecycleCallbacks : Application.ActivityLifecycleCallbacks {
        var waitingConfigChange = false
        var currentActivity: Activity? = null

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            if (!firstActivityCreated) {
                firstActivityCreated = true
                updateUsageStats()
            }
        }

        /**
         * Fires true only when no activity is tracked and no configuration change is pending; if B
         * starts before A stops, A is still tracked, so nothing fires.
         */
        override fun onActivityStarted(activity: Activity) {
            if (!waitingConfigChange && currentActivity == null) {
                foregroundStateChanged(true)
            }
            waitingConfigChange = false
            currentActivity = activity
        }

        override fun onActivityResumed(activity: Activity) {

        }

        override fun onActivityPaused(activity: Activity) {

        }

        /**
         * Stops of untracked activities, such as A stopping after B started, are ignored; a
         * rotation sets waitingConfigChange instead of firing false, so the recreated activity's
         * start fires nothing.
         */
        override fun onActivityStopped(activity: Activity) {
            if (activity == currentActivity) {
                if (!activity.isChangingConfigurations) {
                    foregroundStateChanged(false)
                } else {
                    waitingConfigChange = true
                }
                currentActivity = null
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

        }

        override fun onActivityDestroyed(activity: Activity) {

        }

    }

}

internal val KEY_LAST_VERSION = IntPrefKey("last_used_version")
