/*
 * Keeps the app's flags and the last force-update time in the local.pref preferences file, reading
 * and writing through the indexing operators of PreferencesStorage. Four fixed typed keys back the
 * properties and the get/set pairs, while getString and setString build a string key from any name
 * the caller passes.
 */
package net.zenvevik.observator.storage

import android.content.Context
import javax.inject.Singleton
import net.zenvevik.core.storage.BooleanPrefKey
import net.zenvevik.core.storage.LongPrefKey
import net.zenvevik.core.storage.PreferencesStorage
import net.zenvevik.core.storage.StringPrefKey

private const val LOCAL_PREFS_FILE = "local.pref"

private val KEY_LAST_FORCE_UPDATE_SHOW = LongPrefKey("last_force_update_show")
private val KEY_SWIPE_PROMPT_SHOWN = BooleanPrefKey("swipe_prompt_shown")
private val KEY_ONBOARDING_SHOWN = BooleanPrefKey("onboarding_shown")
private val KEY_NOTIFICATION_POPUP_SHOWN = BooleanPrefKey("notification_popup_shown")

/**
 * The app's own settings and flags, in one preferences file. Absent values read as the given
 * default, 0 or false.
 */
@Singleton
class LocalStorage(context: Context) : PreferencesStorage(context, LOCAL_PREFS_FILE) {

    // The key is made anew per call, so callers must pass the same name to read back what
    // setString wrote.
    fun getString(key: String, default: String): String = this[StringPrefKey(key)] ?: default

    fun setString(key: String, value: String) {
        this[StringPrefKey(key)] = value
    }

    /**
     * Time in milliseconds when the force update prompt was last dismissed.
     */
    var lastForceUpdateShow: Long
        get() = this[KEY_LAST_FORCE_UPDATE_SHOW] ?: 0L
        set(value) {
            this[KEY_LAST_FORCE_UPDATE_SHOW] = value
        }

    var swipePromptShown: Boolean
        get() = this[KEY_SWIPE_PROMPT_SHOWN] ?: false
        set(value) {
            this[KEY_SWIPE_PROMPT_SHOWN] = value
        }

    // False until setOnboardingShown(true) is written, so a fresh install reads as not shown.
    fun getOnboardingShown(): Boolean = this[KEY_ONBOARDING_SHOWN] ?: false

    fun setOnboardingShown(value: Boolean) {
        this[KEY_ONBOARDING_SHOWN] = value
    }

    fun getNotificationPopUpShown(): Boolean = this[KEY_NOTIFICATION_POPUP_SHOWN] ?: false

    fun setNotificationPopUpShown(value: Boolean) {
        this[KEY_NOTIFICATION_POPUP_SHOWN] = value
    }
}
