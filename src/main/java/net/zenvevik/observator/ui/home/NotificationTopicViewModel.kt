/*
 * Item view model for one notification topic whose bindable enabled flag starts true only if the
 * topic is enabled and the app may post notifications.
 */
package net.zenvevik.observator.ui.home

import android.content.Context

import androidx.core.app.NotificationManagerCompat
import androidx.databinding.Bindable

import net.zenvevik.base.ItemViewModel
import net.zenvevik.core.binding.notifyChange
import net.zenvevik.observator.models.NotificationTopic

class NotificationTopicViewModel(context: Context, val notificationTopic: NotificationTopic) :
    ItemViewModel() {

    /**
     * The system check runs once at construction; later settings changes show only if enabled is
     * reassigned.
     */
    @get:Bindable
    var enabled by notifyChange(
        notificationTopic.enabled &&
                NotificationManagerCompat.from(context).areNotificationsEnabled()
    )
}
