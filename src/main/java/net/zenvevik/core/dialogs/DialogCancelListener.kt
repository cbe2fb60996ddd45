/*
 * Adapts a Kotlin function to a dialog cancel listener, passing the possibly null dialog through.
 */
package net.zenvevik.core.dialogs

import android.content.DialogInterface

internal class DialogCancelListener(private val function: (DialogInterface?) -> Unit) :
    DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        function.invoke(dialog)
    }
}
