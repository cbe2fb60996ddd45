/*
 * Builds and shows a titled message dialog with up to two buttons on top of AlertDialog, using an
 * inflated custom layout in place of the built-in title and buttons. PopupDialog's setters each
 * return the dialog so calls chain, and the showPopup helpers chain them before calling show. A
 * tapped button first runs its stored listener, then dismisses the dialog. The Fragment overloads
 * only resolve a Context and delegate.
 */
package net.zenvevik.observator.ui.util

import android.app.AlertDialog
import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import net.zenvevik.observator.databinding.DialogPopupBinding

class PopupDialog(context: Context) : AlertDialog(context, 0) {

    /**
     * Read only when the button is tapped, so a listener set after construction still takes
     * effect; null means the tap just dismisses.
     */
    private var positiveButtonClickListener: (() -> Unit)? = null

    private var negativeButtonClickListener: (() -> Unit)? = null

    /**
     * Inflated during construction, with both click handlers and setView wired here, so every
     * setter below can assume the views exist and are the dialog's content.
     */
    private val binding = DialogPopupBinding.inflate(layoutInflater).also {
        it.btnPositive.setOnClickListener {
            positiveButtonClickListener?.invoke()
            // Dismiss runs after the listener and runs whether or not a listener was set.
            dismiss()
        }

        it.btnNegative.setOnClickListener {
            negativeButtonClickListener?.invoke()
            dismiss()
        }

        setView(it.root)
    }

    fun setPopupTitle(@StringRes textId: Int): PopupDialog {
        binding.tvTitle.text = context.getString(textId)
        return this
    }

    fun setPopupTitle(text: CharSequence): PopupDialog {
        binding.tvTitle.text = text
        return this
    }

    fun setPopupMessage(@StringRes textId: Int): PopupDialog {
        binding.tvMessage.text = context.getString(textId)
        return this
    }

    /**
     * With clickable true, LinkMovementMethod lets link spans in the text react to taps; false
     * resets it to null. The Int overload leaves the movement method as it was.
     */
    fun setPopupMessage(text: CharSequence, clickable: Boolean = false): PopupDialog {
        if (clickable) {
            binding.tvMessage.movementMethod = LinkMovementMethod.getInstance()
        } else {
            binding.tvMessage.movementMethod = null
        }

        binding.tvMessage.text = text
        return this
    }

    /**
     * Each call replaces the previous listener and label and makes the button visible; nothing
     * here hides it again.
     */
    fun setPositiveButton(
        @StringRes textId: Int,
        listener: (() -> Unit)? = null
    ): PopupDialog {
        this.positiveButtonClickListener = listener
        binding.btnPositive.text = context.getString(textId)
        binding.btnPositive.visibility = View.VISIBLE
        return this
    }

    fun setPositiveButton(
        text: CharSequence,
        listener: (() -> Unit)? = null
    ): PopupDialog {
        this.positiveButtonClickListener = listener
        binding.btnPositive.text = text
        binding.btnPositive.visibility = View.VISIBLE
        return this
    }

    fun setNegativeButton(
        @StringRes textId: Int,
        listener: (() -> Unit)? = null
    ): PopupDialog {
        this.negativeButtonClickListener = listener
        binding.btnNegative.text = context.getString(textId)
        binding.btnNegative.visibility = View.VISIBLE
        return this
    }

    fun setNegativeButton(
        text: CharSequence,
        listener: (() -> Unit)? = null
    ): PopupDialog {
        this.negativeButtonClickListener = listener
        binding.btnNegative.text = text
        binding.btnNegative.visibility = View.VISIBLE
        return this
    }

    /**
     * Wraps setCancelable so it can sit in a chain; false stops the back key from cancelling the
     * dialog.
     */
    fun setPopupCancelable(cancelable: Boolean): PopupDialog {
        this.setCancelable(cancelable)
        return this
    }
}

fun Context.showPopup(
    title: CharSequence,
    message: CharSequence,
    positiveButton: CharSequence,
    negativeButton: CharSequence? = null,
    positiveButtonClickListener: (() -> Unit)? = null,
    negativeButtonClickListener: (() -> Unit)? = null,
    cancelable:  Boolean = true
) {
    PopupDialog(this)
        .setPopupTitle(title)
        .setPopupMessage(message)
        .setPositiveButton(positiveButton, positiveButtonClickListener)
        .setPopupCancelable(cancelable)
        .apply {
            // Null or empty text both skip the negative button, giving a single-button dialog.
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
            // Only null skips the negative button; any Int is passed on to getString.
            if (negativeButton != null) {
                setNegativeButton(negativeButton, negativeButtonClickListener)
            }
        }
        .show()
}

fun Fragment.showPopup(
    title: CharSequence,
    message: CharSequence,
    positiveButton: CharSequence,
    negativeButton: CharSequence? = null,
    positiveButtonClickListener: (() -> Unit)? = null,
    negativeButtonClickListener: (() -> Unit)? = null,
    cancelable: Boolean = true
) {
    // requireContext throws IllegalStateException if the fragment is not attached, so call this
    // only while it is.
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
