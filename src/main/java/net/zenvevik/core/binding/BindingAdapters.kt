package net.zenvevik.core.binding

import android.view.View
import android.widget.TextView

import androidx.core.text.HtmlCompat
import androidx.databinding.BindingAdapter

import net.zenvevik.core.util.orFalse

/**
 * Contains a collection of generic useful binding adapters
 */
object BindingAdapters {

    /**
     * An alias for [View.setVisibility], will hide view completely if [visible] is `false`
     */
    @BindingAdapter("visible")
    @JvmStatic
    fun setVisible(view: View, visible: Boolean?) {
        // False gives GONE, which also frees the view's layout space, unlike setInvisible.
        view.visibility = if (visible.orFalse()) View.VISIBLE else View.GONE
    }

    /**
     * An alias for [View.setVisibility], will make view invisible if [invisible] is `true`
     */
    @BindingAdapter("invisible")
    @JvmStatic
    fun setInvisible(view: View, invisible: Boolean?) {
        // True gives INVISIBLE, which keeps the layout space; otherwise VISIBLE, so this adapter
        // never sets GONE.
        view.visibility = if (invisible.orFalse()) View.INVISIBLE else View.VISIBLE
    }

    /**
     * An alias for [TextView.setText] with html parsing
     * @param text Html string
     */
    @BindingAdapter("htmlText")
    @JvmStatic
    fun setHtmlText(textView: TextView, text: String?) {
        // Null text is shown as empty, and COMPACT mode separates block elements with single line
        // breaks.
        textView.text = HtmlCompat.fromHtml(text.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT)
    }
}
