/*
 * Builds display values for one article entry from an Article, working out its image URL, relative
 * time and bullet rows once at construction. The first flag picks the colour resources for text,
 * title and background, and is passed to each bullet so its text colour matches the entry.
 */
package net.zenvevik.observator.ui.highlights

import android.content.Context
import androidx.annotation.ColorRes
import net.zenvevik.observator.R
import net.zenvevik.observator.models.Article
import net.zenvevik.observator.ui.util.toRelativeTime

class ArticleItemViewModel(
    context: Context,
    val article: Article,
    val categoryName: String,
    val first: Boolean
) : WidgetItemViewModel() {

    val imageUrl = article.imageDescription?.url

    val relativeTime = article.createdDate.toRelativeTime(context)

    @ColorRes
    val contentColor =
        if (first) R.color.highlights_text_tertiary else R.color.highlights_text_primary

    /**
     * Each bullet string becomes a row carrying this article's id and breaking-news flag.
     */
    val bullets = article.bullets.map {
        BulletItemViewModel(it, article.id, article.breakingNews, first)
    }

    @ColorRes
    val titleColor = if (first) {
        if (article.breakingNews) R.color.article_breaking_news else R.color.article_non_breaking_news
    } else {
        R.color.article_title
    }

    @get:ColorRes
    val backgroundColor: Int
        get() = if (first) R.color.article_bg_first else R.color.article_bg_secondary

    @get:ColorRes
    val dividerBackground: Int
        get() = R.color.article_bg_divider
}
