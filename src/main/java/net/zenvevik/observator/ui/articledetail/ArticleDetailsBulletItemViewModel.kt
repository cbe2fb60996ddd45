/*
 * A content block for the article's bullet list. Each bullet is wrapped once, at construction, in
 * a BulletItemViewModel together with the current article id. Data class equality compares only
 * context and articleDetails.
 */
package net.zenvevik.observator.ui.articledetail

import android.content.Context
import net.zenvevik.observator.models.ArticleDetails
import net.zenvevik.observator.ui.highlights.BulletItemViewModel

data class ArticleDetailsBulletItemViewModel(
    val context: Context,
    val articleDetails: ArticleDetails
) : ArticleDetailsContent() {
    val bullets = articleDetails.currentArticle.bullets.map {
        BulletItemViewModel(
            it,
            articleDetails.currentArticle.id
        )
    }
}
