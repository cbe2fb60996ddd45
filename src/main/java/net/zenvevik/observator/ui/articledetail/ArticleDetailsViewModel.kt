/*
 * Drives a swipeable article detail screen whose list holds loaded articles and placeholders for
 * older articles not yet fetched. loadArticleDetails seeds the list with the opened article and,
 * if it has a previous article, a placeholder after it. selectedArticle reacts to page changes;
 * when the page is a placeholder, loadPrevious fetches that article, inserts it, and either moves
 * the placeholder further along or drops it. Results reach the view through bindable properties
 * and emitted events. The methods share currentArticleIndex, categories and categoriesIds.
 */
package net.zenvevik.observator.ui.articledetail

import android.content.Context
import androidx.databinding.Bindable
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import net.zenvevik.core.binding.notifyChange
import net.zenvevik.observator.BR
import net.zenvevik.observator.models.Article
import net.zenvevik.observator.models.ArticleDetails
import net.zenvevik.observator.models.Category
import net.zenvevik.observator.service.ArticleService
import net.zenvevik.observator.service.CategoryService
import net.zenvevik.observator.ui.base.BaseViewModel

/**
 * Upper bounds only; take keeps fewer when the service returns fewer.
 */
const val TOP_NEWS_ARTICLES_SIZE = 5
const val RELATED_ARTICLES_SIZE = 5

class ArticleDetailsViewModel(
    private val articleService: ArticleService,
    private val categoryService: CategoryService
) : BaseViewModel<ArticleDetailEvent>() {

    /**
     * Only the newest previous-article load should run, so loadPrevious cancels this job before
     * starting another.
     */
    private var previousArticleJob: Job? = null
    /**
     * Position last passed to selectedArticle, used to tell the swipe direction and where related
     * placeholders go.
     */
    private var currentArticleIndex = 0

    /**
     * Filter saved by loadArticleDetails and reused when loadPrevious fetches older articles; null
     * is passed on as is.
     */
    private var categoriesIds: List<Long>? = null
    private var categories: List<Category> = emptyList()

    @get:Bindable
    var activeArticle: ArticleDetailItemViewModel? by notifyChange(null)
        private set

    @get:Bindable
    var swipePromptShown: Boolean = false
        get() = articleService.swipePromptShown
        set(value) {
            // Reads go to articleService, so the stored value lives there and writing the field
            // alone does not change what the getter returns.
            field = value
            notifyPropertyChanged(BR.swipePromptShown)
            articleService.swipePromptShown = value
        }

    @get:Bindable
    val articles = mutableListOf<ArticleDetailWidgetItemViewModel>()

    /**
     * Returns 0L when there is no active article or any link in the chain is null.
     */
    fun getCurrentArticleCategoryId() = activeArticle?.articleDetails?.currentArticle?.categoryId ?: 0L

    fun loadArticleDetails(context: Context, id: Long, categoriesIds: List<Long>?) {
        loadManaged {
            categories = categoryService.getCategories()
            this@ArticleDetailsViewModel.categoriesIds = categoriesIds
            val articleDetails = articleService.getArticleDetail(id, categoriesIds)
            val currentArticle = articleDetails.currentArticle

            val topNewsArticles = articleService.getTopNewsArticles().take(TOP_NEWS_ARTICLES_SIZE)
            // Filtering before take keeps up to five other articles even when the current one is
            // among the related results.
            val relatedArticles = articleService.getRelatedArticles()
                .filterNot { currentArticle.id == it.id }
                .take(RELATED_ARTICLES_SIZE)

            val article = ArticleDetailItemViewModel(
                context,
                articleDetails.copy(
                    relatedArticles = relatedArticles,
                    topNewsArticles = topNewsArticles
                ),
                categories
            )
            articles.add(article)
            activeArticle = article

            notifyPropertyChanged(BR.activeArticle)

            // The placeholder sits just after the new article, so swiping forward reaches its
            // previous article.
            articleDetails.previousArticle?.let { previousArticle ->
                val index = articles.indexOf(article)
                articles.add(index + 1, ArticleDetailPlaceholderItemViewModel(previousArticle.id))
                emit(ArticleAddEvent(index + 1))
            }

            notifyPropertyChanged(BR.articles)

            emit(TrackArticleEvent)
        }
    }

    fun selectedArticle(context: Context, position: Int) {
        val articleDetailItem = articles[position]
        // Higher positions hold older articles: moving from 0 to 1 emits SwipeRightEvent, and
        // reselecting the same page emits nothing.
        if (currentArticleIndex < position) {
            emit(SwipeRightEvent)
        } else if (currentArticleIndex != position) {
            emit(SwipeLeftEvent)
        }
        currentArticleIndex = position

        when (articleDetailItem) {
            is ArticleDetailItemViewModel -> {
                activeArticle = articleDetailItem
                emit(TrackArticleEvent)
                emit(ArticleSelectedEvent(position, activeArticle?.video?.url))
            }
            is ArticleDetailPlaceholderItemViewModel -> {
                loadPrevious(context, articleDetailItem.articleId, position)
            }
        }
    }

    fun addRelatedArticleAsPreviousArticle(article: Article) {
        val positionInArticles = getArticlePositionInArticles(article.id)
        if (positionInArticles == null) {
            // The oldest article has no slot after it, so there the placeholder is appended.
            val placeholder = ArticleDetailPlaceholderItemViewModel(article.id)
            // Whatever followed the current page is overwritten, so the related article becomes
            // the next page.
            if (currentArticleIndex + 1 < articles.size) articles[currentArticleIndex + 1] = placeholder else articles.add(placeholder)
            // Example: with size 4 and currentArticleIndex 1, the placeholder goes to index 2,
            // then this loop removes the item at index 3, leaving three items.
            for (i in articles.size - 1 downTo currentArticleIndex + 2) {
                articles.removeLast()
            }
            notifyPropertyChanged(BR.articles)
            emit(ArticleRelatedEvent(currentArticleIndex + 1))
            emit(SwipeToArticleEvent(currentArticleIndex + 1))
        } else {
            // The article is already present as a loaded item or a placeholder, so only a swipe is
            // needed.
            emit(SwipeToArticleEvent(positionInArticles))
        }
    }

    private fun loadPrevious(context: Context, articleId: Long, position: Int) {
        previousArticleJob?.cancel()

        previousArticleJob = launch {
            try {
                val articleDetails = articleService.getArticleDetail(articleId, categoriesIds)

                val topNewsArticles = articleService.getTopNewsArticles().take(TOP_NEWS_ARTICLES_SIZE)
                val relatedArticles = articleService.getRelatedArticles()
                    .filterNot { articleDetails.currentArticle.id == it.id }
                    .take(RELATED_ARTICLES_SIZE)

                val article = ArticleDetailItemViewModel(
                    context,
                    articleDetails.copy(
                        relatedArticles = relatedArticles,
                        topNewsArticles = topNewsArticles
                    ),
                    categories
                )
                // Inserting at the placeholder's position pushes that placeholder to position + 1.
                articles.add(position, article)
                activeArticle = article

                notifyPropertyChanged(BR.activeArticle)
                notifyPropertyChanged(BR.articles)

                emit(TrackArticleEvent)
                emit(ArticleAddEvent(position))

                // Example: [A, P(b)] at position 1 becomes [A, B, P(b)]. If B has a previous
                // article c, the last item becomes P(c); otherwise index 2 is removed, leaving [A,
                // B].
                if (articleDetails.previousArticle != null) {
                    if (articles.last() is ArticleDetailPlaceholderItemViewModel) {
                        articles[articles.lastIndex] = ArticleDetailPlaceholderItemViewModel(articleDetails.previousArticle.id)
                    }
                } else {
                    articles.removeAt(position + 1)
                    emit(ArticleRemoveEvent(position + 1))
                }
            } catch (e: Exception) {
                emitError(e)
            }
            // Runs after success and after a caught error alike, so the pager still moves to
            // position.
            emit(SwipeToArticleEvent(position))
        }
    }

    /**
     * Matches loaded articles by their current article id and placeholders by their stored id,
     * then returns the first match's index, or null when nothing matches.
     */
    private fun getArticlePositionInArticles(articleId: Long): Int? {
        val matchingArticles = articles.filter {
            when (it) {
                is ArticleDetailItemViewModel -> it.articleDetails.currentArticle.id == articleId
                is ArticleDetailPlaceholderItemViewModel -> it.articleId == articleId
            }
        }
        return if (matchingArticles.isNotEmpty()) {
            articles.indexOf(matchingArticles.first())
        } else {
            null
        }
    }
}
