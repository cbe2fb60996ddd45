package net.zenvevik.observator.service

import net.zenvevik.core.storage.StringPrefKey

/**
 * Changing this file name or the key makes getDeviceId stop finding the stored id.
 */
internal const val DEVICE_PREFS_FILE = "device.pref"

internal val KEY_DEVICE_ID = StringPrefKey("device_id")
