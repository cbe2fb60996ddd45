/*
 * Live-screen list item exposing an article's id, title, optional image URL, video flag and
 * relative creation time.
 */
package net.zenvevik.observator.ui.livedetail

import android.content.Context

import net.zenvevik.observator.models.Article
import net.zenvevik.observator.ui.util.toRelativeTime

data class LiveArticleWidget(
    private val context: Context,
    private val article: Article,
    val last: Boolean,
    val position: String,
    val categoryName: String
) : LiveWidget() {

    val articleId = article.id

    val title = article.title

    val imageUrl = article.imageDescription?.url

    /**
     * Computed once at construction, so the text does not advance later.
     */
    val relativeTime =
        article.createdDate.toRelativeTime(context)

    val hasVideo = article.video

}
