/*
 * Builds the live details widget list once, when the view model is created. It fetches categories,
 * top news and live info, and always adds a description widget and a more widget. A header and
 * numbered article widgets follow only when there is top news.
 */
package net.zenvevik.observator.ui.livedetail

import android.content.Context
import androidx.databinding.Bindable
import net.zenvevik.core.binding.notifyChange
import net.zenvevik.observator.R
import net.zenvevik.observator.service.ArticleService
import net.zenvevik.observator.service.CategoryService
import net.zenvevik.observator.ui.base.BaseViewModel

class LiveDetailsViewModel(
    private val context: Context,
    private val articleService: ArticleService,
    private val categoryService: CategoryService
) : BaseViewModel<Unit>() {

    @get:Bindable
    var displayWidgets: List<LiveWidget> by notifyChange(emptyList())
        private set

    init {
        loadArticles()
    }

    private fun loadArticles() = loadManaged {
        val categories = categoryService.getCategories()
        // At most five articles are kept, and a shorter list passes through unchanged.
        val topNews = articleService.getTopNewsArticles().take(5)
        val info = articleService.getLiveInfo()

        val displayWidgets = mutableListOf<LiveWidget>()

        displayWidgets.add(LiveDescriptionWidget(info))
        displayWidgets.add(LiveMoreWidget)

        if (topNews.isNotEmpty()) {
            val header = context.getString(R.string.article_details_top_news_article_header)
            displayWidgets.add(LiveTileWidget(header))

            topNews.forEachIndexed { index, article ->
                val category = categories.firstOrNull { it.id == article.categoryId }

                // For three articles the labels are "1", "2" and "3", and only index 2 gets the
                // last-item flag. An article whose categoryId matches no category gets an empty
                // category name.
                displayWidgets.add(
                    LiveArticleWidget(
                        context,
                        article,
                        topNews.size - 1 == index,
                        (index + 1).toString(),
                        category?.name.orEmpty()
                    )
                )
            }
        }

        // The qualifier is needed because the local list shadows the property. The list is built
        // locally and assigned in one step, so a partial list is never exposed.
        this@LiveDetailsViewModel.displayWidgets = displayWidgets
    }
}
