@file:JvmName("AppStateKt")

package net.zenvevik.base

import net.zenvevik.core.storage.IntPrefKey

/**
 * Preference key holding the version code recorded at the last launch.
 */
internal val KEY_LAST_VERSION = IntPrefKey("last_used_version")
