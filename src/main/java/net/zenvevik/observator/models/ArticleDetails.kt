/*
 * Bundles a full article with its body, media, neighbouring articles and related lists; a missing
 * neighbour is null.
 */
package net.zenvevik.observator.models

data class ArticleDetails(
    val currentArticle: Article,
    val content: String,
    val images: List<ImageDescription>,
    val video: VideoDescription? = null,
    val previousArticle: Article?,
    val nextArticle: Article?,
    val relatedArticles: List<Article>,
    val topNewsArticles: List<Article>? = null,
    val author: String
)
