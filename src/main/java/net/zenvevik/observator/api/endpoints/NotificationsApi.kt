/*
 * Reads and changes per-device notification topic subscriptions through one endpoint. A GET
 * returns the topic list and a POST switches one topic, and both carry the Deviceid header from
 * DeviceInfoService. The private converter below maps each topic object.
 */
package net.zenvevik.observator.api.endpoints

import net.zenvevik.apiclient.ApiClient
import net.zenvevik.apiclient.formBody
import net.zenvevik.apiclient.get
import net.zenvevik.apiclient.post
import net.zenvevik.json.FluidJson
import net.zenvevik.observator.models.NotificationTopic
import net.zenvevik.observator.service.DeviceInfoService

class NotificationsApi(
    private val deviceInfoService: DeviceInfoService,
    private val apiClient: ApiClient
) {

    suspend fun getNotificationTopics(): List<NotificationTopic> {
        return apiClient.get(
            path = "apps/mobile/notifications.php",
            headers = mapOf("Deviceid" to deviceInfoService.getDeviceId())
        ) {
            // Each element of the data array becomes one topic, so an empty array yields an empty
            // list.
            it.get("data").array.map { json -> json.toNotificationTopic() }
        }
    }

    suspend fun toggleNotificationTopic(topicId: String, enabled: Boolean) {
        // The empty block reads nothing from the reply, so this method returns Unit.
        apiClient.post(
            path = "apps/mobile/notifications.php",
            headers = mapOf("Deviceid" to deviceInfoService.getDeviceId()),
            body = formBody {
                value("topic_id", topicId)
                value("enabled", enabled)
            }
        ) { }
    }

    private fun FluidJson.toNotificationTopic() = NotificationTopic(
        name = get("name").string,
        topicId = get("topicId").string,
        enabled = get("enabled").bool
    )
}
