/*
 * Loads and pages the articles of one category, and turns each page into item view models for a
 * data-bound list. loadArticlesByCategoryId resets to page 1, finds the category and replaces the
 * list. loadNextPage, called by the endless list loader, moves to the next page and appends to the
 * list. Both paths share currentPage, sortFilter and selectedCategory through getArticles, so a
 * category must be loaded before further pages can be fetched.
 */
package net.zenvevik.observator.ui.discover

import android.content.Context
import androidx.databinding.Bindable
import net.zenvevik.core.binding.notifyChange
import net.zenvevik.core.recycler.EndlessPageLoader
import net.zenvevik.observator.BR
import net.zenvevik.observator.models.Category
import net.zenvevik.observator.service.ArticleService
import net.zenvevik.observator.service.CategoryService
import net.zenvevik.observator.ui.base.BaseViewModel
import net.zenvevik.observator.ui.highlights.ArticleItemViewModel
import net.zenvevik.observator.ui.highlights.CompactArticleItemViewModel
import net.zenvevik.observator.ui.highlights.DEFAULT_LIST_LOAD_SIZE
import net.zenvevik.observator.ui.highlights.WidgetItemViewModel

class CategoryArticlesViewModel(
    private val context: Context,
    private val articleService: ArticleService,
    private val categoryService: CategoryService
) : BaseViewModel<Unit>(), EndlessPageLoader {
    private var sortFilter: String? = null
    private var hasMoreArticles: Boolean = true
    /**
     * Page numbers start at 1, and getArticles reads this field, so it must hold the wanted page
     * before each fetch.
     */
    private var currentPage: Int = 1

    var selectedCategory: Category? = null
        private set

    @get:Bindable
    var articles: MutableList<WidgetItemViewModel> by notifyChange(mutableListOf())
        private set

    override val hasMorePages: Boolean
        get() = hasMoreArticles

    override fun loadNextPage() {
        // The counter goes up before the fetch, so the first call after a load asks for page 2.
        currentPage++
        getMoreArticles()
    }

    fun loadArticlesByCategoryId(id: Long, sortFilter: String?) {
        loadManaged {
            currentPage = 1
            selectedCategory = categoryService.getCategories().first { it.id == id }
            // A null filter keeps the previous paging state, while any given filter other than
            // SORT_NEW stops further pages.
            if (sortFilter != null) {
                hasMoreArticles = sortFilter == SORT_NEW
            }

            val newArticles = getArticles(id, sortFilter)
            articles.clear()
            articles.addAll(newArticles)

            // The filter is stored only after the first page arrives, and getMoreArticles reuses
            // it for later pages.
            this@CategoryArticlesViewModel.sortFilter = sortFilter
            notifyPropertyChanged(BR.articles)
            emit(Unit)
        }
    }

    private fun getMoreArticles() {
        execManaged {
            selectedCategory?.let { category ->
                val newArticles = getArticles(category.id, sortFilter)
                // An empty page ends paging.
                hasMoreArticles = newArticles.isNotEmpty()
                articles.addAll(newArticles)
                notifyPropertyChanged(BR.articles)
            }
        }
    }

    private suspend fun getArticles(categoryId: Long, sortFilter: String?): List<WidgetItemViewModel> {
        val newArticles = articleService.getArticlesByCategoryId(categoryId, currentPage, DEFAULT_LIST_LOAD_SIZE, sortFilter)
        return newArticles.mapIndexed { index, it ->
            val categoryName = selectedCategory?.name ?: ""
            // Items come in blocks of five: one full item, then four compact ones with first and
            // last flags. For example, index 6 gives position 1 (compact, first) and index 9 gives
            // position 4 (compact, last).
            val positionInBlock = index % 5
            when (positionInBlock) {
                0 -> ArticleItemViewModel(context, it, categoryName, false)
                in 1..4 -> CompactArticleItemViewModel(context, it, categoryName, last = positionInBlock == 4, first = positionInBlock == 1)
                else -> throw RuntimeException("Index out of bounds when creating articles in ${javaClass.name}")
            }
        }
    }
}
