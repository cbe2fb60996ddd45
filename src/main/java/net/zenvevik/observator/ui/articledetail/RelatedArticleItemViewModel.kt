/*
 * Item model that wraps an article for display. It exposes the possibly null image URL and the
 * creation date formatted by toRelativeTime with the given context, both computed once at
 * construction.
 */
package net.zenvevik.observator.ui.articledetail

import android.content.Context
import net.zenvevik.observator.models.Article
import net.zenvevik.observator.ui.util.toRelativeTime

class RelatedArticleItemViewModel(
    context: Context,
    val article: Article,
    val categoryName: String,
    val last: Boolean,
    val first: Boolean
) : ArticleDetailsContent() {

    val imageUrl: String? = article.imageDescription?.url

    val relativeTime : String = article.createdDate.toRelativeTime(context)
}
