/*
 * Builds and shows alert dialogs from a Context, or from a Fragment through its hosting activity.
 */
package net.zenvevik.core.dialogs

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

fun Context.showAlert(
    message: CharSequence,
    title: CharSequence? = null,
    cancelable: Boolean = true,
    block: (AlertDialogBuilder.() -> Unit)? = null
): AlertDialog {
    val builder = AlertDialogBuilder(this).apply {
        title?.let { builder.setTitle(it) }
        builder.setCancelable(cancelable)
        builder.setMessage(message)

        // Runs after the settings above, so the caller's settings are applied last.
        block?.invoke(this)
    }
    return builder.show()
}

fun Fragment.showAlert(
    message: CharSequence,
    title: CharSequence? = null,
    cancelable: Boolean = true,
    block: (AlertDialogBuilder.() -> Unit)? = null
): AlertDialog {
    // requireActivity throws if the fragment is not attached.
    return requireActivity().showAlert(message, title, cancelable, block)
}
