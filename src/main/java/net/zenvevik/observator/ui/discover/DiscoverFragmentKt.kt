package net.zenvevik.observator.ui.discover

/**
 * Argument key holding a category id for DiscoverFragment to open.
 */
const val DISCOVER_CATEGORY_ID = "categoryId"
