/*
 * Event naming the list position of an item removed from the articles.
 */
package net.zenvevik.observator.ui.articledetail

data class ArticleRemoveEvent(val position: Int) : ArticleDetailEvent()
