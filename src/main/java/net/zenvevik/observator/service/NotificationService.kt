/*
 * Keeps a stored flag for the notification pop-up and manages notification topics: the topic list
 * comes from the notifications API, and toggling a topic first changes the Firebase Messaging
 * subscription for that topic id, then reports the new state to the API.
 */
package net.zenvevik.observator.service

import com.google.firebase.messaging.FirebaseMessaging
import javax.inject.Singleton
import net.zenvevik.observator.api.endpoints.NotificationsApi
import net.zenvevik.observator.models.NotificationTopic
import net.zenvevik.observator.storage.LocalStorage

@Singleton
class NotificationService(
    private val localStorage: LocalStorage,
    private val notificationsApi: NotificationsApi
) {

    fun getNotificationPopUpShown() = localStorage.getNotificationPopUpShown()

    fun setNotificationPopUpShown(value: Boolean) {
        localStorage.setNotificationPopUpShown(value)
    }

    suspend fun getNotificationTopics(): List<NotificationTopic> = notificationsApi.getNotificationTopics()

    suspend fun toggleNotificationTopic(topicId: String, enabled: Boolean) {
        // The subscription change is started before the API call, so it is not undone if the API
        // call throws.
        updateNotificationTopicSubscription(topicId, enabled)

        notificationsApi.toggleNotificationTopic(topicId, enabled)
    }

    private fun updateNotificationTopicSubscription(topicId: String, subscribe: Boolean) {
        if (subscribe) {
            FirebaseMessaging.getInstance().subscribeToTopic(topicId)
        } else {
            FirebaseMessaging.getInstance().unsubscribeFromTopic(topicId)
        }
    }
}
