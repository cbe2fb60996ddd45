/*
 * Shows an alert dialog whose content is a data-binding layout bound to the given HomeViewModel,
 * with one button that by default only dismisses it.
 */
package net.zenvevik.observator.ui.home

import android.app.AlertDialog
import android.content.Context

import net.zenvevik.observator.BR
import net.zenvevik.observator.databinding.DialogNotificationsBinding

class NotificationDialog(viewModel: HomeViewModel, context: Context) : AlertDialog(context, 0) {

    private val binding = DialogNotificationsBinding.inflate(layoutInflater)

    init {
        binding.btnNotificationDialogDismiss.setOnClickListener { dismiss() }
        binding.setVariable(BR.viewModel, viewModel)
        setView(binding.root)
    }

    fun onPositiveButtonClicked(listener: () -> Unit) {
        // Replaces the listener set in init, so only the latest callback runs, always before
        // dismissal.
        binding.btnNotificationDialogDismiss.setOnClickListener {
            listener()
            dismiss()
        }
    }
}
