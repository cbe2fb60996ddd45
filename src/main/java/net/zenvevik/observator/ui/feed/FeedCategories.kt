/*
 * Wraps a list of category ids for the feed, empty by default.
 */
package net.zenvevik.observator.ui.feed

internal data class FeedCategories(val ids: List<Long> = listOf())
