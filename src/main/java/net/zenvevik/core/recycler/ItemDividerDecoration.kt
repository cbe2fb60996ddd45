/*
 * Draws a divider after each item of a RecyclerView laid out by a LinearLayoutManager.
 * getItemOffsets reserves room for it below each item in vertical lists or to its right in
 * horizontal ones. onDraw paints the drawable into that strip, skipping the last adapter item
 * unless drawLastDivider is set. Other layout managers get no space and no drawing. colorDividers
 * and drawableDividers build the drawable from a colour or a resource and add the decoration to
 * the list.
 */
package net.zenvevik.core.recycler

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt
import net.zenvevik.core.compat.getDrawableCompat
import net.zenvevik.core.util.dp2px

class ItemDividerDecoration(
        private val divider: Drawable,
        private val drawLastDivider: Boolean = false,
        private val clipDivider: Boolean = true
) : RecyclerView.ItemDecoration() {

    /**
     * Reused by both draw passes for each child's decorated bounds, so drawing allocates no Rect.
     */
    private val bounds = Rect()

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = (parent.layoutManager as? LinearLayoutManager) ?: return
        if (parent.childCount == 0) return
        if (layoutManager.orientation == LinearLayoutManager.VERTICAL) {
            drawVertical(canvas, parent, state)
        } else {
            drawHorizontal(canvas, parent, state)
        }
    }

    private fun drawVertical(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The save count lets restoreToCount undo the clipRect below, so the clip does not carry
        // over to later drawing on the same canvas.
        val save = c.save()
        val left: Int
        val right: Int
        // clipDivider insets the divider's width by the horizontal padding, while clipToPadding
        // separately limits the vertical area dividers may appear in.
        if (clipDivider) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
        } else {
            left = 0
            right = parent.width
        }

        val top: Int
        val bottom: Int
        if (parent.clipToPadding) {
            top = parent.paddingTop
            bottom = parent.height - parent.paddingBottom
        } else {
            top = 0
            bottom = parent.height
        }

        c.clipRect(left, top, right, bottom)
        // Every attached child gets its divider but, without drawLastDivider, the final adapter
        // item, as in getItemOffsets.
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!drawLastDivider && parent.getChildAdapterPosition(child) == state.itemCount - 1) continue
            parent.getDecoratedBoundsWithMargins(child, bounds)
            // The decorated bounds include the bottom inset from getItemOffsets, so with bottom
            // 120 and a 2 px divider it fills 118 to 120. Adding translationY keeps the divider
            // with a child that is animating.
            val bottomBound = bounds.bottom + child.translationY.roundToInt()
            val topBound = bottomBound - divider.intrinsicHeight
            divider.setBounds(left, topBound, right, bottomBound)
            divider.draw(c)
        }
        c.restoreToCount(save)
    }

    private fun drawHorizontal(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val save = c.save()
        val left: Int
        val right: Int
        // The axes swap relative to drawVertical: here clipToPadding limits the horizontal extent
        // and clipDivider limits the vertical one.
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
        } else {
            left = 0
            right = parent.width
        }

        val top: Int
        val bottom: Int
        if (clipDivider) {
            top = parent.paddingTop
            bottom = parent.height - parent.paddingBottom
        } else {
            top = 0
            bottom = parent.height
        }

        c.clipRect(left, top, right, bottom)
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!drawLastDivider && parent.getChildAdapterPosition(child) == state.itemCount - 1) continue
            parent.getDecoratedBoundsWithMargins(child, bounds)
            // The divider fills the right inset reserved by getItemOffsets, shifted by
            // translationX so it follows a moving child.
            val trailingBound = bounds.right + child.translationX.roundToInt()
            val leadingBound = trailingBound - divider.intrinsicWidth
            divider.setBounds(leadingBound, top, trailingBound, bottom)
            divider.draw(c)
        }
        c.restoreToCount(save)
    }

    override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State) {
        val layoutManager = (parent.layoutManager as? LinearLayoutManager)

        if (layoutManager == null) {
            outRect.set(0, 0, 0, 0)
            return
        }

        val itemCount = state.itemCount
        val itemPosition = parent.getChildAdapterPosition(view)
        // NO_POSITION covers a view that is no longer tied to an adapter item, such as one being
        // removed, and it gets no space.
        if (itemCount == 0 || itemPosition == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0)
            return
        }

        if (!drawLastDivider && itemPosition == itemCount - 1) {
            outRect.set(0, 0, 0, 0)
            return
        }

        if (layoutManager.orientation == LinearLayoutManager.VERTICAL) {
            // The reserved space equals the divider's intrinsic size, which is exactly the strip
            // that onDraw paints into.
            outRect.set(0, 0, 0, divider.intrinsicHeight)
        } else {
            outRect.set(0, 0, divider.intrinsicWidth, 0)
        }
    }
}

fun RecyclerView.colorDividers(
        @ColorInt colorInt: Int,
        size: Int = context.dp2px(1),
        clipDivider: Boolean = true,
        drawLastDivider: Boolean = false
) {
    // A plain ColorDrawable reports an intrinsic size of -1, so these overrides give the divider
    // its thickness in both orientations.
    val drawable = object : ColorDrawable(colorInt) {
        override fun getIntrinsicWidth() = size
        override fun getIntrinsicHeight() = size
    }

    addItemDecoration(ItemDividerDecoration(drawable, drawLastDivider, clipDivider))
}

fun RecyclerView.drawableDividers(
        @DrawableRes drawableRes: Int,
        clipDivider: Boolean = true,
        drawLastDivider: Boolean = false
) {
    val drawable = context.getDrawableCompat(drawableRes)!!
    addItemDecoration(ItemDividerDecoration(drawable, drawLastDivider, clipDivider))
}
