/*
 * Robolectric tests for the data binding adapters: a RecyclerView with header and footer rows,
 * diffed versus full reloads, grouped lists, ViewPager2 pages and plain ViewGroups. Every row
 * comes from one layout, and every click lands in `clicks`. JUnit makes a new instance for each
 * test, so `clicks` starts empty each time.
 */
package net.zenvevik.autobind.adapters

import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import net.zenvevik.autobind.adapters.databinding.AutobindVariablesBinding

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataBindingAdaptersTest {

    private val context = RuntimeEnvironment.getApplication()
    private val layout = R.layout._autobind_variables
    /**
     * Gives the same layout for any item, so every row's binding can be read as
     * AutobindVariablesBinding.
     */
    private val selector = ItemLayoutSelector { layout }
    private val clicks = mutableListOf<Pair<Any?, Int>>()
    private val listener = OnItemClickedListener { _, item, position -> clicks += item to position }
    private val delegate = Any()

    private fun ViewGroup.laidOutRows(): List<AutobindVariablesBinding> {
        // Without an exact 100x100 measure and a layout pass, the RecyclerView creates no children
        // and childCount stays 0.
        measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY))
        layout(0, 0, 100, 100)
        // The `!!` fails the test if a child was not inflated through data binding.
        return (0 until childCount).map { DataBindingUtil.getBinding<AutobindVariablesBinding>(getChildAt(it))!! }
    }

    private fun setupRecycler(view: RecyclerView, items: List<Any>, fullReload: Boolean) =
        RecyclerDataBindingAdapters.setupRecyclerBinding(view, items, selector, listener, delegate, "head", layout, "foot", layout, fullReload)

    @Test
    fun recyclerBindsHeaderItemsAndFooterAndReportsClicks() {
        val recycler = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        setupRecycler(recycler, listOf("a", "b"), false)

        val rows = recycler.laidOutRows()
        assertEquals(listOf("head", "a", "b", "foot"), rows.map { it.item })
        // rows[2] is "b", the third row because the header comes first, but its bound position is
        // 1, counted among the items only.
        assertEquals(1, rows[2].position)
        assertSame(delegate, rows[2].delegate)
        rows[2].root.performClick()
        assertEquals(listOf<Pair<Any?, Int>>("b" to 1), clicks)
    }

    @Test
    fun fullReloadReloadsAndOtherUpdatesAreDiffed() {
        // No layout manager is set, because this test only watches the adapter's change events.
        val recycler = RecyclerView(context)
        setupRecycler(recycler, listOf("a"), false)
        val events = mutableListOf<String>()
        recycler.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                events += "reload"
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                events += "insert $positionStart"
            }
        })
        // Going from ["a"] to ["a","b"] reports one insert at adapter position 2, after the header
        // and "a". The full reload that follows reports one onChanged in place of an insert for
        // "c".
        setupRecycler(recycler, listOf("a", "b"), false)
        setupRecycler(recycler, listOf("a", "b", "c"), true)
        assertEquals(listOf("insert 2", "reload"), events)
    }

    @Test
    fun groupedRecyclerShowsEachGroupKeyBeforeItsItems() {
        val recycler = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        // linkedMapOf keeps the key order. Group "B" is empty but its key row still appears last.
        val groups = linkedMapOf("A" to listOf(1, 2), "B" to emptyList())
        // With a null header and footer and layout 0 for each, the rows are only the keys and
        // their items.
        RecyclerDataBindingAdapters.setupGroupedRecyclerBinding(recycler, groups, selector, layout, listener, delegate, null, 0, null, 0, false)

        assertEquals(listOf("A", 1, 2, "B"), recycler.laidOutRows().map { it.item })
    }

    @Test
    fun viewPagerBindsPagesWithTheDelegate() {
        val pager = ViewPager2(context)
        RecyclerDataBindingAdapters.setupViewPager2(pager, listOf("p1", "p2"), selector, null, delegate)

        // The pager is never laid out, so the test creates and binds the page's holder itself
        // through the base adapter type.
        @Suppress("UNCHECKED_CAST")
        val adapter = pager.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        assertEquals(2, adapter.itemCount)
        val holder = adapter.createViewHolder(pager, adapter.getItemViewType(1))
        adapter.bindViewHolder(holder, 1)
        val page = DataBindingUtil.getBinding<AutobindVariablesBinding>(holder.itemView)!!
        assertEquals("p2", page.item)
        assertSame(delegate, page.delegate)
    }

    @Test
    fun viewGroupHoldsOneBoundChildPerItem() {
        val group = LinearLayout(context)
        ViewGroupDataBindingAdapters.setupViewGroupBinding(group, listOf("x", "y", "z"), selector, listener, delegate)
        // Shrinking from three items to two must leave exactly two children, so the test shows the
        // third child is removed.
        ViewGroupDataBindingAdapters.setupViewGroupBinding(group, listOf("x", "y"), selector, listener, delegate)

        val rows = group.laidOutRows()
        assertEquals(listOf("x", "y"), rows.map { it.item })
        rows[1].root.performClick()
        assertEquals(listOf<Pair<Any?, Int>>("y" to 1), clicks)
    }
}
