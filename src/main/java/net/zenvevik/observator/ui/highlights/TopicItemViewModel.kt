/*
 * Wraps one topic for a list row, exposing its name and last-row flag.
 */
package net.zenvevik.observator.ui.highlights

import net.zenvevik.observator.models.Topic

data class TopicItemViewModel(
    val topic: Topic,
    val last: Boolean
) {
    val name = topic.name
}
