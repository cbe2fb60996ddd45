/*
 * Triggers paging from scroll events. A listener on a RecyclerView asks its view model for the
 * next page once the last visible item comes within a threshold of the end. The view model must be
 * both a ComponentViewModel, for its busy flag, and an EndlessPageLoader. The listener is kept in
 * a view tag, so endlessScroll can remove an earlier one before adding its own and
 * disableEndlessScroll can find it.
 */
package net.zenvevik.core.recycler

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import net.zenvevik.base.ComponentViewModel
import net.zenvevik.core.R

internal class EndlessRecyclerViewScrollListener<VM>(
        private val viewModel: VM,
        private val remainingItemsThreshold: Int
) : RecyclerView.OnScrollListener() where VM : ComponentViewModel<*>, VM : EndlessPageLoader {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (!viewModel.hasMorePages || viewModel.busy) return

        val layoutManager = recyclerView.layoutManager ?: return
        val totalItemCount = layoutManager.itemCount

        if (totalItemCount == 0) return

        val lastVisibleItemPosition = when (layoutManager) {
            is LinearLayoutManager -> layoutManager.findLastVisibleItemPosition()
            is StaggeredGridLayoutManager -> layoutManager.findLastVisibleItemPositions(null)
                    .maxOrNull() ?: return
            else -> throw IllegalStateException("Unsupported layout manager $layoutManager")
        }

        // With threshold 4 and 20 items, last visible position 17 gives 21 > 20 and loads, while
        // position 16 gives 20 and waits.
        val nearEnd = lastVisibleItemPosition + remainingItemsThreshold > totalItemCount
        if (nearEnd) {
            viewModel.loadNextPage()
        }
    }
}

fun <T> RecyclerView.endlessScroll(
        viewModel: T,
        remainingItemsThreshold: Int = 4) where T : ComponentViewModel<*>, T : EndlessPageLoader {
    disableEndlessScroll()
    EndlessRecyclerViewScrollListener(viewModel, remainingItemsThreshold)
            .also { setTag(R.id.tag_endless_scroll_listener, it) }
            .also { addOnScrollListener(it) }
}

fun RecyclerView.disableEndlessScroll() {
    (getTag(R.id.tag_endless_scroll_listener) as? EndlessRecyclerViewScrollListener<*>)
            ?.also { removeOnScrollListener(it) }
}
