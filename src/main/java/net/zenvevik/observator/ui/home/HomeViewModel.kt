/*
 * Backs the home screen's notification dialog. On construction it loads the topics from
 * NotificationService and wraps each one as a NotificationTopicViewModel, and later it writes
 * their enabled flags back. The pop-up flag reads and writes through the service, so its value
 * outlives this view model.
 */
package net.zenvevik.observator.ui.home

import android.content.Context
import androidx.databinding.Bindable
import net.zenvevik.core.binding.notifyChange
import net.zenvevik.observator.BR
import net.zenvevik.observator.service.NotificationService
import net.zenvevik.observator.ui.base.BaseViewModel

class HomeViewModel(
    context: Context,
    private val notificationService: NotificationService,
) : BaseViewModel<Unit>() {
    /**
     * The getter never reads the backing field, so the service's stored value always wins. The
     * setter still stores the field and notifies bindings before saving the value.
     */
    @get:Bindable
    var notificationPopUpShown: Boolean = false
        get() = notificationService.getNotificationPopUpShown()
        set(value) {
            field = value
            notifyPropertyChanged(BR.notificationPopUpShown)
            notificationService.setNotificationPopUpShown(value)
        }

    @get:Bindable
    var notificationTopics: List<NotificationTopicViewModel> by notifyChange(emptyList())
        private set

    init {
        loadNotificationTopics(context)
    }

    fun updateNotificationTopics() {
        // Sends every topic's current enabled flag, changed or not, with one toggle call per
        // topic.
        execManaged {
            notificationTopics.forEach {
                notificationService.toggleNotificationTopic(it.notificationTopic.topicId, it.enabled)
            }
        }
    }

    private fun loadNotificationTopics(context: Context) {
        loadManaged {
            notificationTopics = notificationService.getNotificationTopics().map {
                NotificationTopicViewModel(context, it)
            }
        }
    }
}
