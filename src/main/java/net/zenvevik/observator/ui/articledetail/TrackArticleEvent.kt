/*
 * Stateless singleton event, so every use refers to the same instance.
 */
package net.zenvevik.observator.ui.articledetail

object TrackArticleEvent : ArticleDetailEvent()
