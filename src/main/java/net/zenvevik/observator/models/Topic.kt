/*
 * Immutable pair of a topic name and an action string, compared by value.
 */
package net.zenvevik.observator.models

data class Topic(
    val name: String,
    val action: String
)
