@file:JvmName("HighlightsViewModelKt")

package net.zenvevik.observator.ui.highlights

/**
 * Articles per later page. The first page requests one more for the breaking news item.
 */
const val DEFAULT_LIST_LOAD_SIZE = 15
