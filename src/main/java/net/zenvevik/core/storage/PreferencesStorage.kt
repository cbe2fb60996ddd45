/*
 * Wraps one private SharedPreferences file behind typed keys so callers can read and write with
 * indexing syntax. Reads and writes branch on the concrete key class to the matching typed getter
 * or putter, and any other PrefKey implementation fails with IllegalStateException. Writes and
 * deletes are applied asynchronously, while clearing commits synchronously.
 */
package net.zenvevik.core.storage

import android.content.Context
import android.content.SharedPreferences

open class PreferencesStorage(context: Context, fileName: String) {
    protected val preferences: SharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)

    /**
     * Returns null for an absent name, so callers never see the getters' fallback defaults for
     * missing entries; a stored value of a different type makes the typed getter throw
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: PrefKey<T>): T? =
        if (!preferences.contains(key.name)) null
        else when (key) {
            is StringPrefKey -> preferences.getString(key.name, null)
            is BooleanPrefKey -> preferences.getBoolean(key.name, false)
            is IntPrefKey -> preferences.getInt(key.name, 0)
            is LongPrefKey -> preferences.getLong(key.name, 0)
            is FloatPrefKey -> preferences.getFloat(key.name, 0f)
            else -> error("Unsupported key: $key")
        } as T?

    operator fun <T> set(key: PrefKey<T>, value: T) = when (key) {
        is StringPrefKey -> preferences.edit().putString(key.name, value as String).apply()
        is BooleanPrefKey -> preferences.edit().putBoolean(key.name, value as Boolean).apply()
        is IntPrefKey -> preferences.edit().putInt(key.name, value as Int).apply()
        is LongPrefKey -> preferences.edit().putLong(key.name, value as Long).apply()
        is FloatPrefKey -> preferences.edit().putFloat(key.name, value as Float).apply()
        else -> error("Unsupported key: $key")
    }

    fun delete(key: PrefKey<*>) {
        preferences.edit().remove(key.name).apply()
    }

    fun clear() {
        preferences.edit().clear().commit()
    }
}
