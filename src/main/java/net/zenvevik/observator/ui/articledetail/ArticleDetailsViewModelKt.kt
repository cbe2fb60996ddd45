@file:JvmName("ArticleDetailsViewModelKt")

package net.zenvevik.observator.ui.articledetail

/**
 * Caps top-news articles attached to each loaded article.
 */
const val TOP_NEWS_ARTICLES_SIZE = 5
/**
 * Caps related articles after the open one is excluded.
 */
const val RELATED_ARTICLES_SIZE = 5
