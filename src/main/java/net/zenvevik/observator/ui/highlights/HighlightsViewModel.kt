/*
 * Builds the highlights feed: the first page loads in init with a breaking-news lead, and later
 * pages are fetched when the endless loader asks. Both paths map articles into repeating groups of
 * one full item and four compact ones, then slot ads in before appending to the shared widgets
 * list and notifying data binding. The view model also fronts the text-to-speech service,
 * registering itself as its media-action delegate and relaying those actions, plus first-load
 * completion, as events.
 */
package net.zenvevik.observator.ui.highlights

import android.content.Context

import androidx.databinding.Bindable

import net.zenvevik.core.binding.notifyChange
import net.zenvevik.core.recycler.EndlessPageLoader
import net.zenvevik.observator.BR
import net.zenvevik.observator.service.AdItems
import net.zenvevik.observator.service.ArticleService
import net.zenvevik.observator.service.CategoryService
import net.zenvevik.observator.service.MediaActionsDelegate
import net.zenvevik.observator.service.SpeechEvent
import net.zenvevik.observator.service.TextToSpeechService
import net.zenvevik.observator.service.TtsMediaActions
import net.zenvevik.observator.ui.base.BaseViewModel

/**
 * Page size for later pages; the first page requests one more, 16, to cover the breaking-news lead
 * plus three groups of five.
 */
const val DEFAULT_LIST_LOAD_SIZE = 15

class HighlightsViewModel(
    private val context: Context,
    private val articleService: ArticleService,
    private val categoryService: CategoryService,
    private val textToSpeechService: TextToSpeechService
) : BaseViewModel<HighlightsEvent>(), EndlessPageLoader, MediaActionsDelegate {

    private var hasMoreArticles = true
    private var currentPage = 1

    var ttsArticlePosition = 0

    /**
     * Turns false once a later page comes back empty, so the endless loader is told there is
     * nothing more.
     */
    override val hasMorePages: Boolean
        get() = hasMoreArticles

    override fun loadNextPage() {
        loadNewArticlesPage()
    }

    @get:Bindable
    var widgets by notifyChange(mutableListOf<WidgetItemViewModel>())
        private set

    @get:Bindable
    var playVisibility by notifyChange(true)
        private set

    /**
     * The first page is requested before this object is registered as the service's delegate,
     * after which media actions arrive in mediaAction.
     */
    init {
        loadArticles(1)
        textToSpeechService.setMediaActionDelegate(this)
    }

    private fun loadArticles(pageNo: Int) {
        loadManaged {
            val categories = categoryService.getCategories()

            // Index 0 is the breaking-news lead; indices 1 to 15 form groups where (index - 1) % 5
            // is 0 for a full item and 1 to 4 for compact ones, e.g. index 6 gives 0 and opens a
            // group, index 10 gives 4 and closes it.
            val newWidgets = articleService.getArticles(pageNo, DEFAULT_LIST_LOAD_SIZE + 1).mapIndexed { index, article ->

                when (index) {
                    0 -> {

                        // The category name comes from matching categoryId against the fetched
                        // categories; with no match it is an empty string.
                        ArticleItemViewModel(
                            context = context,
                            article = article,
                            categoryName = categories.firstOrNull { it.id == article.categoryId }?.name ?: "",
                            first = true
                        )
                    }

                    else -> {
                        // the first article is the breaking news one, the pattern of five starts after it
                        when (val pos = (index - 1) % 5) {
                            0 -> ArticleItemViewModel(
                                context = context,
                                article = article,
                                categoryName = categories.firstOrNull { it.id == article.categoryId }?.name ?: "",
                                first = false
                            )
                            in 1..4 -> CompactArticleItemViewModel(
                                context = context,
                                article = article,
                                categoryName = categories.firstOrNull { it.id == article.categoryId }?.name ?: "",
                                last = pos == 4,
                                first = pos == 1
                            )
                            else -> throw RuntimeException("Index out of bounds when creating articles in ${this@HighlightsViewModel.javaClass.name}")
                        }

                    }
                }
            }.toMutableList()

            widgets.addAll(integrateAds(newWidgets, true))

            // addAll above changes the list without going through the widgets setter, so binding
            // is notified by hand.
            notifyPropertyChanged(BR.widgets)
            // Only the first load emits this event; later pages just refresh the binding.
            emit(HighlightsLoadedEvent)
        }
    }

    private fun loadNewArticlesPage() {
        execManaged {
            val categories = categoryService.getCategories()

            // Later pages have no breaking news item, so groups of five start at index 0. The first
            // call requests page 2; the count advances only once the page has arrived, so a failed
            // page is asked for again.
            val newWidgets = articleService.getArticles(currentPage + 1, DEFAULT_LIST_LOAD_SIZE).mapIndexed { index, article ->
                when (index % 5) {
                    // Same grouping as page one without the offset: indices 0, 5 and 10 start full
                    // items, and compact rows are marked first at remainder 1 and last at
                    // remainder 4.
                    0 -> ArticleItemViewModel(
                        context = context,
                        article = article,
                        categoryName = categories.firstOrNull { it.id == article.categoryId }?.name ?: "",
                        first = false
                    )
                    in 1..4 -> CompactArticleItemViewModel(
                        context = context,
                        article = article,
                        categoryName = categories.firstOrNull { it.id == article.categoryId }?.name ?: "",
                        last = index % 5 == 4,
                        first = index % 5 == 1
                    )
                    else -> throw RuntimeException("Index out of bounds when creating articles in ${this@HighlightsViewModel.javaClass.name}")
                }
            }
            currentPage += 1

            // An empty response sets hasMorePages to false.
            hasMoreArticles = newWidgets.isNotEmpty()
            widgets.addAll(integrateAds(newWidgets, false))

            notifyPropertyChanged(BR.widgets)
        }
    }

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
     * Returns a new list where an ad, when AdItems supplies one, precedes each full article that
     * opens a group of five; if takeNextAdHighlights returns null the article is added alone.
     */
    private fun integrateAds(articles: List<WidgetItemViewModel>, hasBreakingNews: Boolean): MutableList<WidgetItemViewModel> {
        val items = mutableListOf<WidgetItemViewModel>()

        if (hasBreakingNews) {
            // Kotlin's % keeps the dividend's sign, so index 0 gives -1 and the lead gets no ad;
            // indices 1, 6 and 11 give 0 and each is preceded by one.
            articles.forEachIndexed { index, widgetItemViewModel ->
                when ((index-1) % 5) {
                    0 -> {
                        AdItems.takeNextAdHighlights()?.let {
                            items.add(it)
                        }

                        items.add(widgetItemViewModel)
                    }
                    else -> items.add(widgetItemViewModel)
                }
            }
        } else {
            // Without a lead, indices 0, 5 and 10 open groups and receive the ads.
            articles.forEachIndexed { index, widgetItemViewModel ->
                when (index % 5) {
                    0 -> {
                        AdItems.takeNextAdHighlights()?.let {
                            items.add(it)
                        }

                        items.add(widgetItemViewModel)
                    }
                    else -> items.add(widgetItemViewModel)
                }
            }
        }
        return items
    }

    /**
     * Called by the text-to-speech service once init has registered this delegate; the action is
     * passed on unchanged as an event.
     */
    override fun mediaAction(value: TtsMediaActions) {
        emit(HighlightsMediaActionEvent(value))
    }
}
