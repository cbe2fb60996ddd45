/*
 * Immutable record of a category's id, name, url and shouldBeVisible flag, compared by value.
 */
package net.zenvevik.observator.models

data class Category(
    val id: Long,
    val name: String,
    val shouldBeVisible: Boolean,
    val url: String
)
