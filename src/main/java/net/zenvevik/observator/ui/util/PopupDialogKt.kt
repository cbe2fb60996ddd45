package net.zenvevik.observator.ui.util

import android.content.Context
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/**
 * The positive button is always shown. A null or empty negativeButton text means no negative
 * button.
 */
fun Context.showPopup(
    title: CharSequence,
    message: CharSequence,
    positiveButton: CharSequence,
    negativeButton: CharSequence? = null,
    positiveButtonClickListener: (() -> Unit)? = null,
    negativeButtonClickListener: (() -> Unit)? = null,
    cancelable:  Boolean = true
) {
    // The message goes through the text overload with clickable left false, so links in it do not
    // respond to taps.
    PopupDialog(this)
        .setPopupTitle(title)
        .setPopupMessage(message)
        .setPositiveButton(positiveButton, positiveButtonClickListener)
        .setPopupCancelable(cancelable)
        .apply {
            if (!negativeButton.isNullOrEmpty()) {
                setNegativeButton(negativeButton, negativeButtonClickListener)
            }
        }
        .show()
}

fun Context.showPopup(
    @StringRes title: Int,
    @StringRes message: Int,
    @StringRes positiveButton: Int,
    @StringRes negativeButton: Int? = null,
    positiveButtonClickListener: (() -> Unit)? = null,
    negativeButtonClickListener: (() -> Unit)? = null,
    cancelable: Boolean = true,
) {
    PopupDialog(this)
        .setPopupTitle(title)
        .setPopupMessage(message)
        .setPositiveButton(positiveButton, positiveButtonClickListener)
        .setPopupCancelable(cancelable)
        .apply {
            // In the resource overload only null means no negative button.
            if (negativeButton != null) {
                setNegativeButton(negativeButton, negativeButtonClickListener)
            }
        }
        .show()
}

/**
 * requireContext throws IllegalStateException when the fragment is not attached, so call this only
 * while the fragment is attached.
 */
fun Fragment.showPopup(
    title: CharSequence,
    message: CharSequence,
    positiveButton: CharSequence,
    negativeButton: CharSequence? = null,
    positiveButtonClickListener: (() -> Unit)? = null,
    negativeButtonClickListener: (() -> Unit)? = null,
    cancelable: Boolean = true
) {
    requireContext().showPopup(
        title,
        message,
        positiveButton,
        negativeButton,
        positiveButtonClickListener,
        negativeButtonClickListener,
        cancelable
    )
}

fun Fragment.showPopup(
    @StringRes title: Int,
    @StringRes message: Int,
    @StringRes positiveButton: Int,
    @StringRes negativeButton: Int? = null,
    positiveButtonClickListener: (() -> Unit)? = null,
    negativeButtonClickListener: (() -> Unit)? = null,
    cancelable: Boolean = true,
) = requireContext().showPopup(
    title,
    message,
    positiveButton,
    negativeButton,
    positiveButtonClickListener,
    negativeButtonClickListener,
    cancelable
)
