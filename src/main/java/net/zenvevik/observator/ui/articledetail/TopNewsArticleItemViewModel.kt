/*
 * Item model shaped like RelatedArticleItemViewModel, plus a top-news place string. The image URL
 * and relative time are computed once, when the object is constructed.
 */
package net.zenvevik.observator.ui.articledetail

import android.content.Context
import net.zenvevik.observator.models.Article
import net.zenvevik.observator.ui.util.toRelativeTime

class TopNewsArticleItemViewModel(
    context: Context,
    val article: Article,
    val categoryName: String,
    val last: Boolean,
    val first: Boolean,
    val topNewsPlace: String
) : ArticleDetailsContent() {

    val imageUrl: String? = article.imageDescription?.url

    val relativeTime : String = article.createdDate.toRelativeTime(context)

}
