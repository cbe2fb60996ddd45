package net.zenvevik.core.dialogs

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * Receiver of the [showAlert] configuration block. [builder] is exposed as is, so the block can set
 * buttons, items or listeners on it before the dialog is shown.
 */
class AlertDialogBuilder(context: Context) {
    val builder = AlertDialog.Builder(context)

    fun show(): AlertDialog = builder.show()
}
