/*
 * Shows short or long toasts whose text is the arguments joined by spaces, so toast("Saved", 3)
 * shows "Saved 3", and returns the shown toast.
 */
package net.zenvevik.core.dialogs

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment

fun Context.toast(vararg msg: Any): Toast {
    val toast = Toast.makeText(this, msg.joinToString(" "), Toast.LENGTH_SHORT)
    toast.show()
    return toast
}

fun Context.toastLong(vararg msg: Any): Toast {
    val toast = Toast.makeText(this, msg.joinToString(" "), Toast.LENGTH_LONG)
    toast.show()
    return toast
}

/**
 * Returns null without showing anything when the fragment has no context, such as when it is
 * detached.
 */
fun Fragment.toast(vararg msg: Any): Toast? {
    val ctx = context

    return if (ctx != null) {
        val toast = Toast.makeText(ctx, msg.joinToString(" "), Toast.LENGTH_SHORT)
        toast.show()
        toast
    } else null
}

fun Fragment.toastLong(vararg msg: Any): Toast? {
    val ctx = context

    return if (ctx != null) {
        val toast = Toast.makeText(ctx, msg.joinToString(" "), Toast.LENGTH_LONG)
        toast.show()
        toast
    } else null
}
