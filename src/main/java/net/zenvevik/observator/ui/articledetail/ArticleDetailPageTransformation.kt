/*
 * Shifts each ViewPager2 page so its neighbours peek into view. The offset is position times
 * -(2·offsetPx + pageMarginPx); for example, offsetPx 20 and margin 10 at position 1 give -50 px.
 * The sign flips in RTL layouts. Horizontal pages also drop 50 px per unit of distance from the
 * centre, and scale is reset to 1.
 */
package net.zenvevik.observator.ui.articledetail

import android.view.View
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class ArticleDetailPageTransformation(private val pageMarginPx: Int, private val offsetPx: Int) :
    ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        // Assumes the page sits exactly two levels below the ViewPager2; the cast throws
        // otherwise.
        val viewPager = page.parent.parent as ViewPager2
        val offset = position * -(2 * offsetPx + pageMarginPx)

        if (viewPager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
            if (ViewCompat.getLayoutDirection(viewPager) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                page.translationX = -offset
            } else {
                page.translationX = offset
            }
            page.translationY = abs(position) * 50f
        } else {
            page.translationY = offset
        }

        page.scaleX = 1f
        page.scaleY = 1f
    }
}
