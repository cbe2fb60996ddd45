/*
 * Loads a tag's articles page by page into bindable properties. The fragment calls loadTagDetails
 * once, and the endless-scroll loader then calls loadNextPage, which advances currentPage and
 * appends the next page. Each fetch reads the stored tagName and currentPage.
 */
package net.zenvevik.observator.ui.tagdetails

import android.content.Context
import androidx.databinding.Bindable
import java.util.Locale
import net.zenvevik.core.binding.notifyChange
import net.zenvevik.core.recycler.EndlessPageLoader
import net.zenvevik.observator.BR
import net.zenvevik.observator.models.Category
import net.zenvevik.observator.service.ArticleService
import net.zenvevik.observator.service.CategoryService
import net.zenvevik.observator.ui.base.BaseViewModel
import net.zenvevik.observator.ui.highlights.ArticleItemViewModel
import net.zenvevik.observator.ui.highlights.DEFAULT_LIST_LOAD_SIZE

class TagDetailsViewModel(
    private val context: Context,
    private val articleService: ArticleService,
    private val categoryService: CategoryService
) : BaseViewModel<Unit>(), EndlessPageLoader {

    @get:Bindable
    var articles by notifyChange(mutableListOf<ArticleItemViewModel>())
        private set

    @get:Bindable
    var tagName by notifyChange("")
        private set

    private var hasMoreArticles = true
    private var currentPage = 1

    /**
     * Read by the endless-scroll loader; becomes false once a later page returns no articles.
     */
    override val hasMorePages: Boolean
        get() = hasMoreArticles

    override fun loadNextPage() {
        // Incremented before fetching, so the first scroll after the initial load requests page 2.
        currentPage++
        loadMoreArticles()
    }

    fun loadTagDetails(query: String) {
        loadManaged {
            // The capitalized form is both shown and sent as the query, so "politics" becomes
            // "Politics".
            tagName = query.capitalize(Locale.ROOT)
            currentPage = 1
            val categories = categoryService.getCategories()
            articles.addAll(getArticlesByTagId(tagName, categories))

            // addAll changes the list in place without calling the setter, so bindings are
            // notified explicitly.
            notifyPropertyChanged(BR.articles)
        }
    }

    private fun loadMoreArticles() {
        execManaged {
            val categories = categoryService.getCategories()
            // An empty page ends paging.
            val newArticles = getArticlesByTagId(tagName, categories)
            hasMoreArticles = newArticles.isNotEmpty()
            articles.addAll(newArticles)
            notifyPropertyChanged(BR.articles)
        }
    }

    private suspend fun getArticlesByTagId(tagName: String, categories: List<Category>): List<ArticleItemViewModel> {

        val articleModels = articleService.getArticlesByTagId(tagName, currentPage, DEFAULT_LIST_LOAD_SIZE)
        // Each article is labelled with the name of the first category whose id matches its
        // categoryId, or "General" when none matches.
        return articleModels.map { article ->
            ArticleItemViewModel(
                    context,
                    article,
                    categories.firstOrNull { it.id == article.categoryId }?.name ?: "General",
                    false
            )
        }
    }
}
