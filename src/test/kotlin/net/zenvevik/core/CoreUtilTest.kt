/*
 * Covers the core utility helpers under Robolectric: the tagged Logger and its handlers, filling
 * intent arguments, the start, share and browse extensions, toasts, the keyboard, permission and
 * network checks, dp conversion with distance units, and the hashing, Base64 and AES helpers. Each
 * test drives a helper against Robolectric's shadows of the framework services, then reads back
 * what those shadows recorded, such as started intents, toasts or logcat entries.
 */
package net.zenvevik.core

import android.Manifest
import android.app.Activity
import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.util.Log
import android.view.inputmethod.InputMethodManager
import net.zenvevik.core.crypto.AES
import net.zenvevik.core.crypto.base64Decode
import net.zenvevik.core.crypto.base64Encode
import net.zenvevik.core.crypto.sha256
import net.zenvevik.core.crypto.toHexString
import net.zenvevik.core.dialogs.toast
import net.zenvevik.core.net.hasNetworkConnection
import net.zenvevik.core.util.DistanceUnit
import net.zenvevik.core.util.LOG
import net.zenvevik.core.util.LogHandler
import net.zenvevik.core.util.LogcatHandler
import net.zenvevik.core.util.Logger
import net.zenvevik.core.util.browse
import net.zenvevik.core.util.dp2px
import net.zenvevik.core.util.fillArguments
import net.zenvevik.core.util.hasPermissions
import net.zenvevik.core.util.hideKeyboard
import net.zenvevik.core.util.share
import net.zenvevik.core.util.showKeyboard
import net.zenvevik.core.util.startActivity
import net.zenvevik.core.util.startService
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CoreUtilTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun loggerReachesHandlersWithTags() {
        val lines = mutableListOf<String>()
        // Records the level, the current tag and the message of every line that reaches this
        // handler.
        Logger.installHandler(object : LogHandler() {
            override fun log(level: Int, message: String, t: Throwable?) {
                lines += "$level ${getTag()} $message"
            }
        })
        // AppState drops logcat outside debuggable builds.
        Logger.installHandler(LogcatHandler)

        // The tag applies to this call only; the warning on the next call reaches handlers with a
        // null tag.
        LOG.tag("Feed").d { "page 2" }
        LOG.w { "slow" }
        Logger.enabled = false
        // The message lambda calls fail, so the test proves a disabled logger never builds the
        // message.
        LOG.e { fail("built while disabled") }
        Logger.enabled = true

        assertEquals(listOf("${Log.DEBUG} Feed page 2", "${Log.WARN} null slow"), lines)
        val logcat = ShadowLog.getLogs().filter { it.msg == "slow" }.single()
        // With no explicit tag, LogcatHandler derives one that starts with the calling class and
        // method name.
        assertTrue(logcat.tag, logcat.tag.startsWith(".CoreUtilTest#loggerReachesHandlersWithTags:"))
    }

    @Test
    fun intentsCarryArgumentsAndStartComponents() {
        // Each supported value type becomes the matching extra; a null value still creates the
        // key.
        val intent = Intent().fillArguments("id" to 5, "title" to "News", "ids" to longArrayOf(1, 2), "none" to null)
        assertEquals(5, intent.getIntExtra("id", 0))
        assertEquals("News", intent.getStringExtra("title"))
        assertArrayEquals(longArrayOf(1, 2), intent.getLongArrayExtra("ids"))
        assertTrue(intent.hasExtra("none"))
        // A value of an unsupported type is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { Intent().fillArguments("bad" to Any()) }

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val shadow = shadowOf(activity)
        activity.startActivity<Activity>("id" to 3)
        shadow.nextStartedActivity.let {
            assertEquals(Activity::class.java.name, it.component?.className)
            assertEquals(3, it.getIntExtra("id", 0))
        }
        activity.startService<Service>()
        assertEquals(Service::class.java.name, shadow.nextStartedService.component?.className)

        // share starts a chooser, so the ACTION_SEND intent it built is read from the chooser's
        // EXTRA_INTENT.
        assertTrue(activity.share("Read this", "News"))
        val send = shadow.nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("Read this", send.getStringExtra(Intent.EXTRA_TEXT))

        // newTask adds FLAG_ACTIVITY_NEW_TASK to the view intent.
        assertTrue(activity.browse("https://example.org/a", newTask = true))
        shadow.nextStartedActivity.let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals("https://example.org/a", it.dataString)
            assertTrue(it.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        }
        // From here Robolectric fails any start that no activity can handle, and browse reports
        // that as false rather than throwing.
        shadowOf(app).checkActivities(true)
        assertFalse(activity.browse("https://example.org/b"))
    }

    @Test
    fun toastsKeyboardPermissionsAndNetwork() {
        // The extra argument is joined to the message with a space, giving "Saved 3".
        app.toast("Saved", 3)
        assertEquals("Saved 3", ShadowToast.getTextOfLatestToast())

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val ime = shadowOf(activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        activity.showKeyboard()
        assertTrue(ime.isSoftInputVisible)
        // Passing null still hides the keyboard.
        activity.hideKeyboard(null)
        assertFalse(ime.isSoftInputVisible)

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        assertTrue(app.hasPermissions(Manifest.permission.CAMERA))
        // hasPermissions is true only when every listed permission is granted.
        assertFalse(app.hasPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO))

        assertTrue(app.hasNetworkConnection())
        // A null active network counts as no connection.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        assertFalse(app.hasNetworkConnection())
    }

    @Test
    @Config(qualifiers = "xhdpi")
    fun dp2pxAndDistanceUnitsConvert() {
        assertEquals(20, app.dp2px(10))
        assertEquals(3f, app.dp2px(1.5f))
        assertEquals(2f, DistanceUnit.METERS.toMiles(3218.68f), 0.001f)
    }

    @Test
    fun hashingEncodingAndAes() {
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", sha256("abc").toHexString())
        // Encoding appends a trailing newline, while decoding accepts the string without it.
        assertEquals("aGk=\n", "hi".toByteArray().base64Encode())
        assertEquals("hi", String("aGk=".base64Decode()))
        // Encrypting and decrypting with the same key string must give back the original text.
        val encrypted = AES.encryptText("secret", "key")
        assertEquals("secret", AES.decryptText(encrypted, "key"))
    }
}
