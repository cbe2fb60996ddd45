package net.zenvevik.observator.ui.feed

/**
 * Changing this string splits readers and writers that rely on the same key.
 */
const val FEED_CATEGORIES = "feed-categories"
