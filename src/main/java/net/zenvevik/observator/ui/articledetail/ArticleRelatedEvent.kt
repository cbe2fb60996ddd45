/*
 * Event naming the list position where a related-article placeholder was put.
 */
package net.zenvevik.observator.ui.articledetail

data class ArticleRelatedEvent(val position: Int) : ArticleDetailEvent()
