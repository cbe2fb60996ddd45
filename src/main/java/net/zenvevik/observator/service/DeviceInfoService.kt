/*
 * Keeps one device id in its own preferences file, so that every call after the first returns the
 * value the first call stored.
 */
package net.zenvevik.observator.service

import android.content.Context
import net.zenvevik.core.storage.PreferencesStorage
import net.zenvevik.core.storage.StringPrefKey
import net.zenvevik.core.util.androidDeviceId
import java.util.UUID
import javax.inject.Singleton

internal const val DEVICE_PREFS_FILE = "device.pref"

internal val KEY_DEVICE_ID = StringPrefKey("device_id")

@Singleton
class DeviceInfoService(
    private val context: Context
) {

    private val devicePreferences = PreferencesStorage(context, DEVICE_PREFS_FILE)

    fun getDeviceId(): String {
        var deviceId = devicePreferences.get(KEY_DEVICE_ID)

        if (deviceId == null) {
            // Runs only while no id is stored; when the Android device id is null, a random UUID
            // is stored in its place.
            deviceId = context.androidDeviceId ?: UUID.randomUUID().toString()
            devicePreferences.set(
                KEY_DEVICE_ID,
                deviceId
            )
        }

        return deviceId
    }
}
