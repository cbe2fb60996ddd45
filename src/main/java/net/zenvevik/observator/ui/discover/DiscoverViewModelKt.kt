package net.zenvevik.observator.ui.discover

/**
 * Keys carried by each SortItemViewModel, separate from the localized labels shown to the user.
 */
internal const val SORT_NEW = "newest"

internal const val SORT_MOST_VIEWED = "most_viewed"
