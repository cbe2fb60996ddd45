package net.zenvevik.core.recycler

import androidx.recyclerview.widget.RecyclerView
import net.zenvevik.base.ComponentViewModel
import net.zenvevik.core.R

fun <T> RecyclerView.endlessScroll(
        viewModel: T,
        remainingItemsThreshold: Int = 4) where T : ComponentViewModel<*>, T : EndlessPageLoader {
    // An earlier listener is removed first, so repeated calls never stack listeners.
    disableEndlessScroll()
    EndlessRecyclerViewScrollListener(viewModel, remainingItemsThreshold)
            .also { setTag(R.id.tag_endless_scroll_listener, it) }
            .also { addOnScrollListener(it) }
}

/**
 * The listener is found through the view tag; the tag itself stays set.
 */
fun RecyclerView.disableEndlessScroll() {
    (getTag(R.id.tag_endless_scroll_listener) as? EndlessRecyclerViewScrollListener<*>)
            ?.also { removeOnScrollListener(it) }
}
