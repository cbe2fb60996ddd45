package net.zenvevik.core.recycler

import android.graphics.drawable.ColorDrawable
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import net.zenvevik.core.compat.getDrawableCompat
import net.zenvevik.core.util.dp2px

/**
 * Each call adds one more decoration, so calling twice stacks dividers.
 */
fun RecyclerView.colorDividers(
        @ColorInt colorInt: Int,
        size: Int = context.dp2px(1),
        clipDivider: Boolean = true,
        drawLastDivider: Boolean = false
) {
    // ColorDrawable has no intrinsic size by itself, so the override supplies the thickness the
    // decoration reads.
    val drawable = object : ColorDrawable(colorInt) {
        override fun getIntrinsicWidth() = size
        override fun getIntrinsicHeight() = size
    }

    // The constructor takes drawLastDivider before clipDivider.
    addItemDecoration(ItemDividerDecoration(drawable, drawLastDivider, clipDivider))
}

fun RecyclerView.drawableDividers(
        @DrawableRes drawableRes: Int,
        clipDivider: Boolean = true,
        drawLastDivider: Boolean = false
) {
    // Throws if the drawable cannot load; its intrinsic height or width sets the thickness.
    val drawable = context.getDrawableCompat(drawableRes)!!
    addItemDecoration(ItemDividerDecoration(drawable, drawLastDivider, clipDivider))
}
