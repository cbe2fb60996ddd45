/*
 * Event carrying a selected position and an optional URL.
 */
package net.zenvevik.observator.ui.articledetail

data class ArticleSelectedEvent(val position: Int, val url: String?) : ArticleDetailEvent()
