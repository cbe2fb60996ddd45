/*
 * Pairs a topic name and topicId with an enabled flag. enabled is a var, so it can be changed in
 * place, and equals and hashCode use its current value.
 */
package net.zenvevik.observator.models

data class NotificationTopic(
    val name: String,
    val topicId: String,
    var enabled: Boolean
)
