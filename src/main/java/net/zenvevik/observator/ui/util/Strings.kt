/*
 * Wraps a string in a SpannableString carrying one span, a text color or a background color, that
 * covers the whole text from index 0 to its length.
 */
package net.zenvevik.observator.ui.util

import android.text.SpannableString
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt

fun String.spannableColor(@ColorInt color: Int): CharSequence {
    val string = SpannableString(this)
    string.setSpan(ForegroundColorSpan(color), 0, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return string
}

fun String.spannableBackground(@ColorInt color: Int): CharSequence {
    val string = SpannableString(this)
    string.setSpan(BackgroundColorSpan(color), 0, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return string
}
