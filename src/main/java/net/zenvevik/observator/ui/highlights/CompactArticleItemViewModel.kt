/*
 * Compact article entry whose image URL and relative time are computed once at construction; the
 * first and last flags are passed through unchanged.
 */
package net.zenvevik.observator.ui.highlights

import android.content.Context
import net.zenvevik.observator.models.Article
import net.zenvevik.observator.ui.util.toRelativeTime

class CompactArticleItemViewModel(
    context: Context,
    val article: Article,
    val categoryName: String,
    val last: Boolean,
    val first: Boolean
) : WidgetItemViewModel() {
    val imageUrl = article.imageDescription?.url
    val relativeTime = article.createdDate.toRelativeTime(context)
}
