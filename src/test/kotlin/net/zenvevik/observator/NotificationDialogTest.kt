/*
 * Checks the notification topics dialog on first start: it shows once, its button sends each
 * topic's switch state to the stub, and any dismissal records that it was shown. switches gathers
 * each SwitchCompat under a view, depth first.
 */
package net.zenvevik.observator

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import net.zenvevik.observator.ui.home.NotificationDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog

/** A15: the notification topics dialog on the first start. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class NotificationDialogTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun dialogShowsOnceAndItsButtonSavesEveryTopic() {
        app.launchMain()
        val dialog = ShadowDialog.getLatestDialog() as NotificationDialog
        assertTrue(dialog.isShowing)
        // Waits until three topic switches exist before tapping the one labelled Sport.
        AppRule.settle { switches(dialog.window!!.decorView).size == 3 }
        switches(dialog.window!!.decorView).first { it.text == "Sport" }.performClick()

        dialog.findViewById<View>(R.id.btn_notification_dialog_dismiss).performClick()
        AppRule.settle { app.topicsOnStub()["sport"] == true }

        assertFalse(dialog.isShowing)
        // breaking ends true without a tap, so it must start switched on, while economy stays off.
        assertEquals(mapOf("breaking" to true, "sport" to true, "economy" to false), app.topicsOnStub())
        app.launchMain()
        // A second launch must show no new dialog, so the latest dialog is still the first one.
        assertSame(dialog, ShadowDialog.getLatestDialog())
    }

    @Test
    fun dismissingTheDialogAnyWayStoresThatItWasShown() {
        app.launchMain()
        ShadowDialog.getLatestDialog().cancel()
        AppRule.settle(200)

        app.launchMain()
        // Counts NotificationDialog among all dialogs shown in the test; a count of one means the
        // second launch skipped it.
        assertEquals(1, ShadowDialog.getShownDialogs().count { it is NotificationDialog })
    }

    private fun switches(view: View): List<SwitchCompat> = when (view) {
        is SwitchCompat -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { switches(view.getChildAt(it)) }
        else -> emptyList()
    }
}
