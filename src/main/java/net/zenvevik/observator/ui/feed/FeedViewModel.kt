/*
 * Holds the feed screen's state: selectable categories, the paged article list and the
 * text-to-speech controls. At creation it loads the visible categories, sorted by name. It then
 * collects the stored feed choice, and each emission re-marks the selection and either loads page
 * one or enters generate-feed mode. Later pages come through `loadNextPage`, with `currentPage`
 * and `hasMoreArticles` tracking progress. Speech calls pass straight to the speech service. Media
 * actions from that service are re-emitted as events, which the fragment handles in
 * `onViewModelEvent`.
 */
package net.zenvevik.observator.ui.feed

import android.content.Context
import androidx.databinding.Bindable
import kotlinx.coroutines.launch
import net.zenvevik.core.binding.notifyChange
import net.zenvevik.core.recycler.EndlessPageLoader
import net.zenvevik.observator.BR
import net.zenvevik.observator.service.ArticleService
import net.zenvevik.observator.service.CategoryService
import net.zenvevik.observator.service.MediaActionsDelegate
import net.zenvevik.observator.service.SpeechEvent
import net.zenvevik.observator.service.TextToSpeechService
import net.zenvevik.observator.service.TtsMediaActions
import net.zenvevik.observator.ui.base.BaseViewModel
import net.zenvevik.observator.ui.highlights.ArticleItemViewModel
import net.zenvevik.observator.ui.highlights.CompactArticleItemViewModel
import net.zenvevik.observator.ui.highlights.DEFAULT_LIST_LOAD_SIZE
import net.zenvevik.observator.ui.highlights.WidgetItemViewModel

const val FEED_CATEGORIES = "feed-categories"

class FeedViewModel(
    private val context: Context,
    private val categoryService: CategoryService,
    private val articleService: ArticleService,
    private val textToSpeechService: TextToSpeechService
) : BaseViewModel<TtsMediaActions>(), EndlessPageLoader, MediaActionsDelegate {

    /**
     * Last stored choice of category ids; null until the first emission arrives.
     */
    var categoriesIds: List<Long>? = null

    /**
     * Index into `articles` for speech, moved by the fragment; it can be -1 or at or past the list
     * size, so readers must check it.
     */
    var ttsArticlePosition = 0

    @get:Bindable
    var generateFeedMode by notifyChange(true)
        private set

    @get:Bindable
    var categories: List<FeedCategoryItemViewModel> by notifyChange(listOf())
        private set

    /**
     * The list is changed in place with `clear` and `addAll`, which bypass the delegated setter.
     * Each change is therefore followed by an explicit `notifyPropertyChanged`.
     */
    @get:Bindable
    var articles: MutableList<WidgetItemViewModel> by notifyChange(mutableListOf())
        private set

    @get:Bindable
    var playVisibility: Boolean by notifyChange(true)
        private set

    private var hasMoreArticles = true

    override val hasMorePages get() = hasMoreArticles
    private var currentPage = 1

    @get:Bindable
    var hasSelectedCategories: Boolean by notifyChange(false)
        private set

    /**
     * Categories are loaded before collecting, because `updateFeedCategories` matches stored ids
     * against them. A failure in either step goes to `emitError` and ends the collection.
     */
    init {
        launch {
            try {
                categories = categoryService.getCategories()
                    .filter { it.shouldBeVisible }
                    .map { FeedCategoryItemViewModel(it.id, it.name) }
                    .sortedBy { it.name }

                categoryService.getFeedCategories().collect { ids ->
                    categoriesIds = ids
                    updateFeedCategories(ids)
                }
            } catch (e: Exception) {
                emitError(e)
            }
        }
        // Registers this object so that media actions reach `mediaAction`.
        textToSpeechService.setMediaActionDelegate(this)
    }

    fun isSpeaking() = textToSpeechService.isSpeaking()

    override fun loadNextPage() = loadNextArticlesPage()

    /**
     * Every chip is cleared first, so the toggle in `selectCategory` always turns a matching chip
     * on. Example: with categories 3, 5 and 7 and stored ids [3, 7], chips 3 and 7 end up selected
     * and chip 5 cleared. An empty choice only switches to generate-feed mode and loads nothing.
     */
    private fun updateFeedCategories(categoriesIds: List<Long>) {
        if (categoriesIds.isNotEmpty()) {
            categories.forEach {
                it.selected = false
                if (categoriesIds.contains(it.id)) {
                    selectCategory(it)
                    hasSelectedCategories = true
                }
            }
            enableGenerateFeedMode(false)
            loadArticlesFirstPage()
        } else {
            enableGenerateFeedMode(true)
        }
    }

    /**
     * Saves the currently selected chips; the stored choice then emits again and
     * `updateFeedCategories` reloads the feed.
     */
    fun saveCategories() {
        val ids = categories.filter { it.selected }.map { it.id }
        categoryService.saveCategories(ids)
    }

    fun selectCategory(item: FeedCategoryItemViewModel) {
        item.selected = !item.selected
        hasSelectedCategories = categories.any { it.selected }
    }

    /**
     * Sets the flag and also notifies for it explicitly.
     */
    fun enableGenerateFeedMode(value: Boolean) {
        this.generateFeedMode = value
        notifyPropertyChanged(BR.generateFeedMode)
    }

    fun loadArticlesFirstPage() {
        loadManaged {
            // Reset before loading, since the request reads currentPage; a new choice pages anew.
            currentPage = 1
            hasMoreArticles = true
            articles.clear()
            articles.addAll(loadArticlesByCategoryIds())
            notifyPropertyChanged(BR.articles)
        }
    }

    /**
     * Example: after page 1, the first call requests page 2; if that page comes back empty,
     * `hasMorePages` turns false and paging stops.
     */
    private fun loadNextArticlesPage() {
        execManaged {
            currentPage++
            // An empty page ends paging.
            val newArticles = loadArticlesByCategoryIds()
            hasMoreArticles = newArticles.isNotEmpty()
            articles.addAll(newArticles)
            notifyPropertyChanged(BR.articles)
        }
    }

    /**
     * Reads the chips' current selection, not `categoriesIds`. Items are grouped by `i % 5`,
     * counted within each page: remainder 0 gives a full article, and remainders 1 to 4 give
     * compact ones. For a compact item, the fourth argument is true at remainder 4 and the fifth
     * at remainder 1. For 12 articles, items 0, 5 and 10 are full; 1, 6 and 11 get the fifth flag;
     * 4 and 9 get the fourth. A category not found gives an empty name.
     */
    private suspend fun loadArticlesByCategoryIds(): List<WidgetItemViewModel> {
        val categoryIds = categories.filter { it.selected }.map { it.id }
        return articleService.getArticlesByCategoryIds(categoryIds, currentPage, DEFAULT_LIST_LOAD_SIZE, null)
            .mapIndexed { i, article ->
                when (val index = i % 5) {
                    0 -> ArticleItemViewModel(
                        context,
                        article,
                        categories.find { it.id == article.categoryId }?.name ?: "",
                        false
                    )
                    in 1..4 -> CompactArticleItemViewModel(
                        context,
                        article,
                        categories.find { it.id == article.categoryId }?.name ?: "",
                        index == 4,
                        index == 1
                    )
                    else -> throw RuntimeException("Index out of bounds when creating articles in " + javaClass.name)
                }
            }
    }

    /**
     * Makes the play controls visible before handing the text to the service; `stopSpeech` hides
     * them again.
     */
    fun startSpeech(text: String, utteranceId: String, title: String) {
        playVisibility = true
        textToSpeechService.speak(text, utteranceId, title)
    }

    fun stopSpeech() {
        playVisibility = false
        textToSpeechService.stop()
    }

    fun stopOngoingPlayerService() {
        textToSpeechService.stopOngoingPlayerService()
    }

    fun startOngoingPlayerService() {
        textToSpeechService.startOngoingPlayerService()
    }

    fun setUtteranceListener(listener: (SpeechEvent) -> Unit) {
        textToSpeechService.setUtteranceProgressListener(listener)
    }

    /**
     * Turns a service callback into a view-model event, so the fragment handles it through the
     * handler it added in `onViewCreated`.
     */
    override fun mediaAction(value: TtsMediaActions) {
        emit(value)
    }
}
