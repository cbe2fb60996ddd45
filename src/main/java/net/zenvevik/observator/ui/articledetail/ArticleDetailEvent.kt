/*
 * Sealed root for article detail events, so any subclass must be declared in this package and
 * module.
 */
package net.zenvevik.observator.ui.articledetail

sealed class ArticleDetailEvent
