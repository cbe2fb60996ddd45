/*
 * Sealed root for an article page's content blocks; every block type must be declared in this
 * package and module.
 */
package net.zenvevik.observator.ui.articledetail

sealed class ArticleDetailsContent
