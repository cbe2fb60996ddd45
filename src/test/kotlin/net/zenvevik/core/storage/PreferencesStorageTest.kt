/*
 * Checks that PreferencesStorage writes and reads each typed key through its index operators, that
 * missing or deleted keys read null, and that clear empties the named file as seen by a fresh
 * instance.
 */
package net.zenvevik.core.storage

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PreferencesStorageTest {

    @Test
    fun typedKeysRoundTripAndAbsentKeysReadNull() {
        val storage = PreferencesStorage(RuntimeEnvironment.getApplication(), "test.pref")
        val name = StringPrefKey("name")
        val flag = BooleanPrefKey("flag")

        storage[name] = "device-1"
        storage[IntPrefKey("int")] = 7
        // 1 shl 40 is beyond the Int range, so the long value must be stored as a real long.
        storage[LongPrefKey("long")] = 1L shl 40
        storage[FloatPrefKey("float")] = 0.5f

        assertEquals("device-1", storage[name])
        assertEquals(7, storage[IntPrefKey("int")])
        assertEquals(1L shl 40, storage[LongPrefKey("long")])
        assertEquals(0.5f, storage[FloatPrefKey("float")])
        // Absent keys read null, not the getter defaults.
        assertNull(storage[flag])
        storage[flag] = false
        assertEquals(false, storage[flag])

        storage.delete(name)
        assertNull(storage[name])
        storage.clear()
        // A new instance over the same file name shows that clear emptied the stored file, not
        // just one object's view.
        assertNull(PreferencesStorage(RuntimeEnvironment.getApplication(), "test.pref")[IntPrefKey("int")])
    }
}
