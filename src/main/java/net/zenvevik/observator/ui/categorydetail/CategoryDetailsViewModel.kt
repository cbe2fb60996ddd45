/*
 * Holds the category screen's state. loadCategoryDetails finds the category among all categories,
 * publishes its name and the first page of articles, and later pages arrive through the
 * EndlessPageLoader methods. Each fetch asks ArticleService for DEFAULT_LIST_LOAD_SIZE articles of
 * the current page and appends them to one bindable list.
 */
package net.zenvevik.observator.ui.categorydetail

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
import net.zenvevik.observator.ui.highlights.DEFAULT_LIST_LOAD_SIZE

class CategoryDetailsViewModel(

    private val context: Context,
    private val categoryService: CategoryService,
    private val articleService: ArticleService

) : BaseViewModel<Unit>(), EndlessPageLoader {

    /**
     * Page sent with the next fetch. loadNextPage increments it before fetching, so after the
     * initial page 1 the next request is page 2.
     */
    private var currentPage = 1
    private var hasMoreArticles = true
    private var selectedCategory: Category? = null

    @get:Bindable
    var categoryName by notifyChange("")
        private set

    @get:Bindable
    var articles by notifyChange(mutableListOf<ArticleItemViewModel>())
        private set

    override val hasMorePages: Boolean
        get() = hasMoreArticles

    override fun loadNextPage() {
        currentPage++
        getMoreArticles()
    }

    fun loadCategoryDetails(id: Long) {
        loadManaged {
            currentPage = 1
            // An unknown id leaves selectedCategory null. The name then keeps its previous value,
            // and getMoreArticles skips every later page.
            selectedCategory = categoryService.getCategories().find { category ->
                category.id == id
            }
            selectedCategory?.apply { categoryName = name }
            articles.addAll(getArticles(id))
            // addAll changes the list in place without calling the setter, so the change is
            // announced explicitly.
            notifyPropertyChanged(BR.articles)
        }
    }

    private fun getMoreArticles() {
        execManaged {
            selectedCategory?.let { category ->
                // An empty page ends paging.
                val newArticles = getArticles(category.id)
                hasMoreArticles = newArticles.isNotEmpty()
                articles.addAll(newArticles)
                notifyPropertyChanged(BR.articles)
            }
        }
    }

    private suspend fun getArticles(categoryId: Long) =
        articleService.getArticlesByCategoryId(categoryId, currentPage, DEFAULT_LIST_LOAD_SIZE)
            .map { article ->
                ArticleItemViewModel(context, article, selectedCategory?.name ?: "General", false)
            }

}
