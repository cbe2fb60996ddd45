/*
 * An article detail event whose only data is an integer position.
 */
package net.zenvevik.observator.ui.articledetail

data class ArticleAddEvent(val position: Int) : ArticleDetailEvent()
