/*
 * Smooth scroller that lands the target row flush with the top of the list when reading articles
 * aloud.
 */
package net.zenvevik.observator.ui.highlights

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class HighlightsSmoothScroller(context: Context?) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }
}
