/*
 * A pager entry standing in for an article that is not shown yet. Its loading flag starts true
 * and, being a val, never changes here.
 */
package net.zenvevik.observator.ui.articledetail

import androidx.databinding.Bindable
import net.zenvevik.core.binding.notifyChange

data class ArticleDetailPlaceholderItemViewModel(
    var articleId: Long,
    val articleCategoryId: Long = -1
) : ArticleDetailWidgetItemViewModel() {

    @get:Bindable
    val loading by notifyChange(true)
}
