/*
 * Converts density-independent pixels to physical pixels using the context's display metrics, with
 * Fragment versions that forward to it.
 */
package net.zenvevik.core.util

import android.content.Context
import android.util.TypedValue

import androidx.fragment.app.Fragment

/**
 * Truncates the float result, so 3 dp at density 1.5 gives 4.5, returned as 4.
 */
fun Context.dp2px(value: Int): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()

fun Context.dp2px(value: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

fun Fragment.dp2px(value: Int): Int = requireContext().dp2px(value)

fun Fragment.dp2px(value: Float): Float = requireContext().dp2px(value)
