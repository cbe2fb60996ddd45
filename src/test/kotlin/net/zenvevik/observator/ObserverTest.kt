/*
 * Tests the reader-report flow: the choose screen with its one-time onboarding, the form and its
 * attachments, sending to the stub's upload endpoint, failure and retry, a camera result across
 * recreation, and ObserverService on its own. The helpers find views in the NavHost's current
 * fragment, tap a view and then run the main looper for 200 ms, and openForm launches the app,
 * grants the camera permission and goes from home to choose to form. picture stores a small PNG in
 * Robolectric's MediaStore, and attach returns its URI as the chooser's result, as a gallery pick
 * would. Native graphics mode gives Bitmap real encoding.
 */
package net.zenvevik.observator

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import net.zenvevik.apiclient.Method
import net.zenvevik.observator.service.ObserverService
import net.zenvevik.observator.ui.MainActivity
import net.zenvevik.observator.ui.home.HomeFragment
import net.zenvevik.observator.ui.observator.ObserverChooseFragment
import net.zenvevik.observator.ui.observator.ObserverFragment
import net.zenvevik.observator.ui.observator.ObserverSuccessFragment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class ObserverTest {

    @get:Rule
    val app = AppRule()

    private lateinit var activity: MainActivity

    /** FileProvider keeps its roots in a static cache, which would point at an earlier test's folders. */
    @Before
    fun forgetFileProviderRoots() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /**
     * The NavHost's primary navigation fragment is the screen now shown; this is null before
     * launch.
     */
    private val current: Fragment?
        get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
            ?.childFragmentManager?.primaryNavigationFragment

    /**
     * requireView throws if the current fragment has no view yet.
     */
    private fun <T : View> view(id: Int): T = current!!.requireView().findViewById(id)

    private fun click(id: Int) {
        view<View>(id).performClick()
        step()
    }

    /**
     * Runs the tasks due within 200 ms of looper time, so the work a click posted runs before the
     * next check.
     */
    private fun step() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    /** Runs the main looper, frames included, until [done] holds or a few seconds pass. */
    private fun until(done: () -> Boolean) = AppRule.settle(5000) {
        // Short 20 ms steps let each check see looper time advance.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        done()
    }

    private fun openChoose() {
        click(R.id.btn_observer)
        assertTrue(current is ObserverChooseFragment)
    }

    private fun openForm(): ActivityController<MainActivity> {
        val controller = app.launchMain()
        activity = controller.get()
        // Granted before the form opens, so the camera need not ask for it.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        openChoose()
        click(R.id.btn_observer_form)
        assertTrue(current is ObserverFragment)
        return controller
    }

    /**
     * A 16 by 16 bitmap filled with one color and encoded as PNG; PNG ignores the quality
     * argument.
     */
    private fun png(color: Int) = ByteArrayOutputStream().also {
        Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
            .compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    /** A small PNG in the (fake) MediaStore, handed over by its content URI as the gallery does. */
    private fun picture(color: Int): Uri {
        val png = png(color)
        // The display name includes the color value, so each picture gets its own row.
        val uri = activity.contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            ContentValues().apply { put(MediaStore.MediaColumns.DISPLAY_NAME, "p$color.png"); put(MediaStore.MediaColumns.MIME_TYPE, "image/png") }
        )!!
        // The shadow resolver serves these bytes whenever the app opens the URI.
        shadowOf(activity.contentResolver).registerInputStreamSupplier(uri) { ByteArrayInputStream(png) }
        return uri
    }

    /** Taps "add attachment" and answers the chooser with [uri], as the gallery does; returns the gallery's intent. */
    private fun attach(uri: Uri): Intent {
        click(R.id.btn_add_attachment)
        // The app starts a chooser for a result. The gallery intent inside it, in EXTRA_INTENT, is
        // returned so that tests can check what was asked for.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, started.intent.action)
        // Answers with RESULT_OK and the picture's URI as data.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(uri))
        step()
        return started.intent.getParcelableExtra(Intent.EXTRA_INTENT)!!
    }

    /** The attachment rows as (title, size). */
    private fun attachments(): List<Pair<String, String>> {
        // The first RecyclerView found depth first is taken as the attachment list.
        fun find(v: View): RecyclerView? =
            v as? RecyclerView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val list = find(current!!.requireView())!!
        // Only laid-out children are read, so rows off screen would not be listed.
        return (0 until list.childCount).map { list.getChildAt(it) }
            .map { it.findViewById<TextView>(R.id.title).text.toString() to it.findViewById<TextView>(R.id.size).text.toString() }
    }

    /**
     * Only the subject varies between tests; name, email and phone are fixed.
     */
    private fun fill(subject: String) {
        view<TextView>(R.id.subject).text = subject
        view<TextView>(R.id.name).text = "Ana Pop"
        view<TextView>(R.id.email).text = "ana@example.com"
        view<TextView>(R.id.telephone).text = "0711111111"
    }

    /**
     * Only VISIBLE counts, so INVISIBLE and GONE both read as not shown.
     */
    private fun shown(id: Int) = view<View>(id).visibility == View.VISIBLE

    @Test
    fun onboardingShowsOnceAndTheChooseScreenLeadsOn() {
        activity = app.launchMain().get()
        openChoose()
        assertTrue(shown(R.id.layout_onboarding))
        // Onboarding shows on the first visit, and confirm hides it.
        click(R.id.btn_confirm)
        assertFalse(shown(R.id.layout_onboarding))

        click(R.id.btn_close)
        assertTrue(current is HomeFragment)
        openChoose()
        // After closing and reopening, onboarding stays hidden; the info button brings it back.
        assertFalse(shown(R.id.layout_onboarding))
        click(R.id.btn_info)
        assertTrue(shown(R.id.layout_onboarding))
        click(R.id.btn_confirm)

        click(R.id.btn_observer_whatsapp)
        val browser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        // The chat option opens its link with ACTION_VIEW.
        assertEquals("https://wa.me/+40700000000", browser.dataString)
        click(R.id.btn_observer_form)
        assertTrue(current is ObserverFragment)
    }

    @Test
    fun aReportWithTwoImagesReachesTheNewsroom() {
        openForm()
        attach(picture(Color.RED))
        attach(picture(Color.BLUE))
        val rows = attachments()
        assertEquals(2, rows.size)
        // Each size must be a number followed by " Kb".
        rows.forEach { (_, size) -> assertTrue(size, size.matches(Regex("""[\d.,]+ Kb"""))) }
        // Each row's title is the file name of a copy in filesDir.
        val copies = rows.map { File(activity.filesDir, it.first) }
        val bytes = copies.map { it.readBytes() }
        // FF D8 is the JPEG start-of-image marker.
        bytes.forEach { assertEquals(0xFF.toByte(), it[0]); assertEquals(0xD8.toByte(), it[1]) } // re-encoded JPEG

        val label = view<TextView>(R.id.tv_upload_label)
        val progress = mutableListOf<String>()
        // Records every text the upload label takes, so the final one can be checked.
        label.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) { progress += s.toString() }
        })
        // Counting uploads beforehand lets the later asserts look only at this submission.
        val before = app.server.uploads.size
        fill("Accident pe DN1")
        click(R.id.btn_send)
        until { current is ObserverSuccessFragment }
        assertTrue(current is ObserverSuccessFragment)

        val parts = app.server.uploads.drop(before).single()
        // The text parts come first in a fixed order, then one part per image, named image0 and
        // image1.
        assertEquals(listOf("descriere", "nume", "email", "telefon", "image0", "image1"), parts.map { it.name })
        assertEquals(listOf("Accident pe DN1", "Ana Pop", "ana@example.com", "0711111111"), parts.take(4).map { String(it.bytes) })
        parts.drop(4).forEachIndexed { i, part ->
            assertEquals(copies[i].name, part.fileName)
            assertArrayEquals(bytes[i], part.bytes)
        }
        // The label's last text must be the 100% progress message.
        assertEquals("Se trimite: 100%", progress.last())
        // The copies in filesDir must be deleted after a successful send.
        assertTrue(copies.none { it.exists() })

        click(R.id.btn_okay)
        assertTrue(current is HomeFragment)
    }

    @Test
    fun anEmptyFormOrSubjectShowsTheInvalidFormBanner() {
        openForm()
        val before = app.server.uploads.size
        fill("Accident")
        click(R.id.btn_send)
        // A subject with no attachment must show the invalid form banner.
        assertTrue(shown(R.id.banner_invalid_form))
        click(R.id.btn_close_banner_invalid_form)
        assertFalse(shown(R.id.banner_invalid_form))

        attach(picture(Color.RED))
        fill(" ")
        click(R.id.btn_send)
        // An attachment with a blank subject is invalid too.
        assertTrue(shown(R.id.banner_invalid_form))
        // Neither attempt may reach the server.
        assertEquals(before, app.server.uploads.size)
    }

    @Test
    fun imagesStopAtFiveAndCanBeRemoved() {
        openForm()
        // The gallery is asked for images and videos while both have room, then for videos alone.
        val gallery = attach(picture(Color.BLACK))
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, gallery.data)
        assertEquals("*/*", gallery.type)
        assertArrayEquals(arrayOf("image/*", "video/*"), gallery.getStringArrayExtra(Intent.EXTRA_MIME_TYPES))
        // Four more pictures, each a different shade of red, bring the count to five.
        repeat(4) { attach(picture(Color.rgb(40 * (it + 1), 0, 0))) }
        assertEquals(5, attachments().size)
        assertFalse(shown(R.id.banner_attachment_limit))

        // With five images the gallery is asked for videos only. The test still answers with an
        // image, which must be refused: the count stays five and the limit banner shows.
        val sixth = attach(picture(Color.GREEN))
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, sixth.data)
        assertEquals("video/*", sixth.type)
        assertEquals(5, attachments().size)
        assertTrue(shown(R.id.banner_attachment_limit))

        val first = attachments().first().first
        click(R.id.btn_remove) // the first row's
        assertEquals(4, attachments().size)
        // The removed row's title must no longer be listed.
        assertFalse(attachments().any { it.first == first })
    }

    @Test
    fun aFailedUploadShowsTheErrorPopupWhoseRetrySendsAgain() {
        openForm()
        attach(picture(Color.RED))
        val copy = File(activity.filesDir, attachments().single().first)
        fill("Inundatie")
        val before = app.server.uploads.size
        // Sets the stub to fail one upload.
        app.server.failingUploads = 1
        click(R.id.btn_send)
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        val popup = ShadowDialog.getLatestDialog()
        assertTrue(popup.isShowing)
        assertTrue(current is ObserverFragment)
        // After the failure the error popup shows, the form stays open and the copy is kept for
        // the retry.
        assertTrue(copy.exists())

        // On this popup, btn_negative is the retry.
        popup.findViewById<View>(R.id.btn_negative).performClick()
        until { current is ObserverSuccessFragment }
        assertTrue(current is ObserverSuccessFragment)
        // The retried upload must still carry its image part.
        assertEquals("image0", app.server.uploads.drop(before).single().last().name)
        // After the retry succeeds, the copy is deleted.
        assertFalse(copy.exists())
    }

    @Test
    fun aPhotoTakenWhileTheAppWasRecreatedIsAttached() {
        val controller = openForm()
        click(R.id.btn_add_attachment)
        val started = shadowOf(activity).nextStartedActivityForResult
        // The camera app writes the file it was handed; meanwhile the app is recreated.
        activity.externalCacheDir!!.listFiles()!!.single { it.name.startsWith("image") }.writeBytes(png(Color.RED))
        // recreate replaces the activity, and the result is then dispatched by request code to the
        // new activity's registry.
        activity = controller.recreate().get()
        step()
        // The result carries no data, so one attachment shows that the form still knew which file
        // it had handed out.
        activity.activityResultRegistry.dispatchResult(started.requestCode, Activity.RESULT_OK, null)
        step()
        assertTrue(current is ObserverFragment)
        assertEquals(1, attachments().size)
    }

    @Test
    fun theServiceSendsRequestsWithoutABody() {
        // The service is taken from the app's injector, outside any screen.
        val service = RuntimeEnvironment.getApplication().injector.instance(ObserverService::class.java)
        val url = app.server.apiUrl + "apps/mobile/notifications.php?from=submit"
        val before = app.server.requests.size
        runBlocking {
            service.submit(Method.GET, url)
            // A POST whose multipart body holds a single null value.
            service.submit(Method.POST, url, body = service.multipartBody { "topic_id".value(null) })
        }
        // Both calls must reach the stub; they are counted by their query suffix.
        assertEquals(2, app.server.requests.drop(before).count { it.endsWith("?from=submit") })
    }
}
