/*
 * Event carrying the target position of a swipe.
 */
package net.zenvevik.observator.ui.articledetail

data class SwipeToArticleEvent(val position: Int) : ArticleDetailEvent()
