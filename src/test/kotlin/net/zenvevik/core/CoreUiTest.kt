/*
 * Tests the core UI helpers under Robolectric. These are the notifyChange delegate that fires
 * data-binding property ids, the visibility and HTML binding adapters, endless scrolling and color
 * dividers on a RecyclerView, and the showAlert dialog builder. list builds a RecyclerView with
 * fixed 100 px rows, and layOut measures it exactly to 100x500. Five rows fill the window, so
 * scroll offsets map directly to row positions. PagingViewModel counts loadNextPage calls and can
 * hold a managed load open to make the model busy.
 */
package net.zenvevik.core

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.os.Looper
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.Bindable
import androidx.databinding.Observable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CompletableDeferred
import net.zenvevik.base.ComponentViewModel
import net.zenvevik.base.ItemViewModel
import net.zenvevik.core.binding.BindingAdapters
import net.zenvevik.core.binding.notifyChange
import net.zenvevik.core.dialogs.showAlert
import net.zenvevik.core.recycler.EndlessPageLoader
import net.zenvevik.core.recycler.colorDividers
import net.zenvevik.core.recycler.disableEndlessScroll
import net.zenvevik.core.recycler.endlessScroll
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class Headline : ItemViewModel() {
    @get:Bindable var loading by notifyChange(false)
    var title by notifyChange("", BR.item, BR.selected)
}

class Unlisted : ItemViewModel() {
    var notInBr by notifyChange(0)
}

class PagingViewModel : ComponentViewModel<Unit>(), EndlessPageLoader {
    override var hasMorePages = true
    var loads = 0
    override fun loadNextPage() {
        loads++
    }
    /**
     * Keeps the managed load, and so the model's busy state, running until the given deferred
     * completes.
     */
    fun hold(until: CompletableDeferred<Unit>) = loadManaged { until.await() }
}

@RunWith(RobolectricTestRunner::class)
class CoreUiTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /** A laid out list of [count] rows, 100 px each, in a 100x500 px window. */
    private fun list(count: Int) = RecyclerView(app).apply {
        layoutManager = LinearLayoutManager(app)
        adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = count
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            // Each row has fixed 100x100 layout params, so row tops are multiples of 100 plus any
            // decoration.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(app).apply { layoutParams = RecyclerView.LayoutParams(100, 100) }) {}
        }
    }

    private fun RecyclerView.layOut() = apply {
        // Exact measure specs pin the list to 100x500 regardless of the test window.
        measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY))
        layout(0, 0, 100, 500)
    }

    @Test
    fun notifyChangeNotifiesByNameOrGivenIds() {
        val headline = Headline()
        val ids = mutableListOf<Int>()
        headline.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                ids += propertyId
            }
        })

        // Setting loading fires only BR.loading; setting title fires BR.item and BR.selected and
        // no id of its own.
        headline.loading = true
        headline.title = "Breaking"

        assertTrue(headline.loading)
        assertEquals(listOf(BR.loading, BR.item, BR.selected), ids)
        assertThrows(IllegalStateException::class.java) { Unlisted() }
    }

    @Test
    fun bindingAdaptersSetVisibilityAndHtml() {
        val view = View(app)
        // For setVisible, null counts as false, so the view is hidden with GONE.
        BindingAdapters.setVisible(view, null)
        assertEquals(View.GONE, view.visibility)
        BindingAdapters.setVisible(view, true)
        assertEquals(View.VISIBLE, view.visibility)
        BindingAdapters.setInvisible(view, true)
        assertEquals(View.INVISIBLE, view.visibility)
        // For setInvisible, null also counts as false, so the view becomes VISIBLE again.
        BindingAdapters.setInvisible(view, null)
        assertEquals(View.VISIBLE, view.visibility)

        val text = TextView(app)
        BindingAdapters.setHtmlText(text, "<b>Breaking</b> news")
        assertEquals("Breaking news", text.text.toString())
        // The bold text in the first 8 characters carries exactly one StyleSpan, so the markup
        // became styling rather than literal text.
        assertEquals(1, (text.text as Spanned).getSpans(0, 8, StyleSpan::class.java).size)
        // Null HTML clears the text instead of failing.
        BindingAdapters.setHtmlText(text, null)
        assertEquals("", text.text.toString())
    }

    @Test
    fun endlessScrollLoadsNearTheEndOnlyWhenIdleWithMorePages() {
        val rv = list(20).layOut()
        val vm = PagingViewModel()
        rv.endlessScroll(vm)
        // A second call must not add a second listener; otherwise the load count below would be 2.
        rv.endlessScroll(vm)

        // 20 rows give 2000 px in a 500 px window, so scrolling can reach 1500 px. After 1000 px,
        // rows 10 to 14 are visible, still too far from the end to load.
        rv.scrollBy(0, 1000)
        assertEquals(0, vm.loads)
        // The next 500 px reaches the end at 1500 px and triggers exactly one load.
        rv.scrollBy(0, 500)
        assertEquals(1, vm.loads)

        val page = CompletableDeferred<Unit>()
        // Holding a load makes the model busy, so the next scroll must not load.
        vm.hold(page)
        rv.scrollBy(0, -100)
        page.complete(Unit)
        shadowOf(Looper.getMainLooper()).idle()
        // With no more pages, reaching the end again loads nothing.
        vm.hasMorePages = false
        rv.scrollBy(0, 100)
        vm.hasMorePages = true
        // After disabling, scrolling loads nothing even though the model is idle and has more
        // pages.
        rv.disableEndlessScroll()
        rv.scrollBy(0, -100)
        assertEquals(1, vm.loads)

        // Enabling again restores loading: the scroll back to 1500 px triggers the second load.
        rv.endlessScroll(vm)
        rv.scrollBy(0, 100)
        assertEquals(2, vm.loads)
    }

    @Test
    fun colorDividersSpaceAllButTheLastItem() {
        val rv = list(3)
        // Adds 4 px of spacing in red after each row except the last.
        rv.colorDividers(Color.RED, size = 4)
        rv.layOut()

        // Each of the first two rows gets 4 px after it, so the tops are 0, 100 + 4 and 200 + 8.
        assertEquals(listOf(0, 104, 208), (0 until 3).map { rv.getChildAt(it).top })
        val bounds = android.graphics.Rect()
        rv.getDecoratedBoundsWithMargins(rv.getChildAt(2), bounds)
        // The last row's decorated bottom is its own bottom, 208 + 100, with no divider added
        // after it.
        assertEquals(308, bounds.bottom)
    }

    @Test
    fun showAlertShowsTheConfiguredDialog() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // An AppCompat theme is applied so the dialog can be found through the AppCompat
        // alertTitle id.
        val context = ContextThemeWrapper(activity, androidx.appcompat.R.style.Theme_AppCompat_Light)
        var confirmed = false

        // The configuration block gets the dialog builder, so buttons can be added before the
        // dialog is shown.
        val dialog = context.showAlert("Update now?", "New version", cancelable = false) {
            builder.setPositiveButton("OK") { _, _ -> confirmed = true }
        }

        assertTrue(dialog.isShowing)
        assertEquals("Update now?", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals("New version", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        assertFalse(shadowOf(dialog).isCancelable)
        // The button listener runs only after the main looper is idled.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(confirmed)
    }
}
