/*
 * Shows the article feed with its category chips and reads articles aloud with text-to-speech.
 * Taps, headset unplug broadcasts and media actions relayed as view-model events all move the
 * shared `viewModel.ttsArticlePosition` index. Each of these then either stops speech or calls
 * `speakFirstFullyVisibleArticle`, which checks the index, scrolls to that item and speaks it.
 * When an utterance finishes, the index advances and the next article is spoken, until the index
 * reaches the list size. The headset receiver is registered in `onCreate` and unregistered in
 * `onDestroy`, so both must stay in those callbacks.
 */
package net.zenvevik.observator.ui.feed

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.databinding.Bindable
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import net.zenvevik.autobind.adapters.ItemLayoutSelector
import net.zenvevik.core.binding.notifyChange
import net.zenvevik.core.recycler.endlessScroll
import net.zenvevik.core.util.fillArguments
import net.zenvevik.observator.R
import net.zenvevik.observator.databinding.FragmentFeedBinding
import net.zenvevik.observator.receiver.HeadsetStateReceiver
import net.zenvevik.observator.receiver.HeadsetUnplugged
import net.zenvevik.observator.service.SpeechEventDone
import net.zenvevik.observator.service.SpeechEventError
import net.zenvevik.observator.service.TtsMediaActions
import net.zenvevik.observator.ui.MainActivity
import net.zenvevik.observator.ui.articledetail.ArticleDetailsActivity
import net.zenvevik.observator.ui.base.BaseFragment
import net.zenvevik.observator.ui.highlights.ArticleItemViewModel
import net.zenvevik.observator.ui.highlights.CompactArticleItemViewModel
import net.zenvevik.observator.ui.home.HomeFragmentDirections

class FeedFragment : BaseFragment<FragmentFeedBinding, FeedViewModel>() {

    override val layoutId: Int = R.layout.fragment_feed

    /**
     * Picks the row layout from the item's type, so the adapter needs no type codes; any type
     * other than the two article models throws `IllegalStateException` through `error`.
     */
    val widgetsLayoutSelector = ItemLayoutSelector { item ->
        when (item) {
            is ArticleItemViewModel -> R.layout.item_article
            is CompactArticleItemViewModel -> R.layout.item_article_compact
            else -> error("Invalid item $item")
        }
    }

    /**
     * Set true once an article's text is handed to the speech service and false by `stopSpeech`,
     * so the layout can switch between idle and playing controls.
     */
    @get:Bindable
    var textToSpeechStart: Boolean by notifyChange(false)

    private var headsetStateReceiver: HeadsetStateReceiver? = null

    /**
     * One scroller is reused for every spoken article, with `targetPosition` set again before each
     * scroll. `SNAP_TO_START` aligns the target item's top with the list's top. Being lazy, it
     * reads `context` on first use, which only happens after the view exists.
     */
    private val linearSmoothScroller by lazy {
        object : LinearSmoothScroller(context) {
            override fun getVerticalSnapPreference(): Int {
                return LinearSmoothScroller.SNAP_TO_START
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered once per fragment instance; `onDestroy` unregisters it.
        initHeadsetStateReceiver()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Events can arrive after the fragment is detached.
        viewModel.addEventHandler(this) {
            if (isAdded) onViewModelEvent(it)
        }
        firebaseTracker.setScreen(requireActivity(), FeedAnalyticsTriggers.FEED.value)
        cxenseTracker.setEvent(FeedAnalyticsTriggers.CXSENSE.value)

        binding.btnEdit.setOnClickListener {
            // Category editing is blocked while an article is being spoken.
            if (!viewModel.isSpeaking()) {
                firebaseTracker.setEvent(
                    FeedAnalyticsTriggers.EDIT_CATEGORIES.value,
                    FeedAnalyticsTriggers.EDIT_CATEGORIES.value
                )
                findNavController().navigate(HomeFragmentDirections.actionHomeToEdit())
            }
        }

        binding.btnGenerateFeed.setOnClickListener {
            // Saving makes the stored choice emit, and the view model then loads the first page.
            viewModel.saveCategories()
            // Hides the generate-feed state at once rather than waiting for the saved choice to
            // come back.
            viewModel.enableGenerateFeedMode(false)
        }
        // The view model is the page loader here, through its `hasMorePages` and `loadNextPage`.
        binding.recyclerArticles.endlessScroll(viewModel)
        setupTtsListeners()
    }

    /**
     * Ends playback and the player service before dropping the receiver, so an unplug broadcast
     * can no longer reach a fragment that is going away.
     */
    override fun onDestroy() {
        viewModel.stopSpeech()
        viewModel.stopOngoingPlayerService()
        requireContext().unregisterReceiver(headsetStateReceiver)
        super.onDestroy()
    }

    private fun initHeadsetStateReceiver() {
        headsetStateReceiver = HeadsetStateReceiver()
        // Unplugging does what the pause action does: stop speaking and leave the ongoing player
        // service running.
        headsetStateReceiver?.setHeadsetStateListener { event ->
            if (event is HeadsetUnplugged) {
                viewModel.stopSpeech()
                viewModel.startOngoingPlayerService()
            }
        }
        requireActivity().registerReceiver(
            headsetStateReceiver,
            IntentFilter(Intent.ACTION_HEADSET_PLUG)
        )
    }

    /**
     * Handles media actions relayed from the speech service, with the same rules as the on-screen
     * buttons. Any other action is ignored.
     */
    internal fun onViewModelEvent(event: TtsMediaActions) {
        when (event) {
            TtsMediaActions.PREVIOUS -> {
                // Clamped at zero: from position 0, PREVIOUS gives -1, then 0, and the first
                // article is spoken again.
                viewModel.ttsArticlePosition--
                if (viewModel.ttsArticlePosition < 0) viewModel.ttsArticlePosition = 0
                speakFirstFullyVisibleArticle()
            }
            TtsMediaActions.NEXT -> {
                // Not clamped. On the last of 10 articles the position becomes 10, the speak call
                // returns without speaking, and a later PREVIOUS goes back to 9.
                viewModel.ttsArticlePosition++
                speakFirstFullyVisibleArticle()
            }
            TtsMediaActions.PLAY -> speakFirstFullyVisibleArticle()
            TtsMediaActions.PAUSE -> {
                viewModel.startOngoingPlayerService()
                viewModel.stopSpeech()
            }
            else -> Unit
        }
    }

    private fun setupTtsListeners() {
        // Starts reading at the first item that is fully on screen. If none is, for example when
        // one tall item fills the list, that call gives -1 and the first partly visible item is
        // used instead. On an empty list that is also -1, which the speak guard rejects.
        binding.ivTextToSpeech.setOnClickListener {
            firebaseTracker.setEvent(
                FeedAnalyticsTriggers.PLAY_AUDIO.value,
                FeedAnalyticsTriggers.PLAY_AUDIO.value
            )
            (requireActivity() as? MainActivity)?.homeDelegate?.hideBottomNavigation()
            val layoutManager =
                binding.recyclerArticles.layoutManager as LinearLayoutManager
            viewModel.ttsArticlePosition =
                layoutManager.findFirstCompletelyVisibleItemPosition().takeIf { it >= 0 }
                    ?: layoutManager.findFirstVisibleItemPosition()
            speakFirstFullyVisibleArticle()
        }

        binding.ctTtsControls.ivTtsNext.setOnClickListener {
            firebaseTracker.setEvent(
                FeedAnalyticsTriggers.NEXT_AUDIO.value,
                FeedAnalyticsTriggers.NEXT_AUDIO.value
            )
            viewModel.ttsArticlePosition++
            speakFirstFullyVisibleArticle()
        }

        binding.ctTtsControls.ivTtsPrevious.setOnClickListener {
            firebaseTracker.setEvent(
                FeedAnalyticsTriggers.PREVIOUS_AUDIO.value,
                FeedAnalyticsTriggers.PREVIOUS_AUDIO.value
            )
            viewModel.ttsArticlePosition--
            if (viewModel.ttsArticlePosition < 0) viewModel.ttsArticlePosition = 0
            speakFirstFullyVisibleArticle()
        }

        binding.ctTtsControls.ivTtsPause.setOnClickListener {
            firebaseTracker.setEvent(
                FeedAnalyticsTriggers.PAUSE_AUDIO.value,
                FeedAnalyticsTriggers.PAUSE_AUDIO.value
            )
            viewModel.startOngoingPlayerService()
            viewModel.stopSpeech()
        }

        binding.ctTtsControls.ivTtsPlay.setOnClickListener {
            firebaseTracker.setEvent(
                FeedAnalyticsTriggers.PLAY_AUDIO.value,
                FeedAnalyticsTriggers.PLAY_AUDIO.value
            )
            speakFirstFullyVisibleArticle()
        }

        binding.ctTtsControls.ivTtsStop.setOnClickListener {
            firebaseTracker.setEvent(
                FeedAnalyticsTriggers.CLOSE_AUDIO.value,
                FeedAnalyticsTriggers.CLOSE_AUDIO.value
            )
            // Closing resets the position, so the next play starts from whatever is visible at
            // that time.
            viewModel.ttsArticlePosition = 0
            viewModel.stopOngoingPlayerService()
            // Calls the fragment's `stopSpeech`, which also clears `textToSpeechStart` and
            // restores the bottom navigation.
            stopSpeech()
        }

        // Auto-advance. With 3 articles, finishing index 2 makes the position 3, which equals the
        // size, so no further article is spoken. Any speech error stops playback the way the close
        // button does, but the position and the player service are left as they are.
        viewModel.setUtteranceListener {
            when (it) {
                is SpeechEventDone -> {
                    viewModel.ttsArticlePosition++
                    if (viewModel.ttsArticlePosition != viewModel.articles.size) {
                        speakFirstFullyVisibleArticle()
                    }
                }
                is SpeechEventError -> stopSpeech()
            }
        }
    }

    private fun speakFirstFullyVisibleArticle() {
        // Guards the list index. The position can reach or pass `articles.size` through next or
        // auto-advance, and is -1 when the list is empty.
        if (viewModel.ttsArticlePosition !in viewModel.articles.indices) return

        // Scrolls the list so the article about to be read is at the top.
        binding.recyclerArticles.layoutManager?.run {
            linearSmoothScroller
                .apply {
                    targetPosition = viewModel.ttsArticlePosition
                }.let { startSmoothScroll(it) }
        }

        // A full article is read as its title followed by each bullet. A compact one is read as
        // its title only. The article id becomes the utterance id. Items of any other type are
        // skipped without speaking, and the flag is left unchanged.
        val article = viewModel.articles[viewModel.ttsArticlePosition]
        val articleText = StringBuilder()

        when (article) {
            is ArticleItemViewModel -> {
                articleText.apply {
                    append(article.article.title)
                    article.article.bullets.forEach { bullet -> append(bullet) }
                }.toString().let { text ->
                    viewModel.startSpeech(text, article.article.id.toString(), article.article.title)
                }
                textToSpeechStart = true
            }
            is CompactArticleItemViewModel -> {
                articleText.apply {
                    append(article.article.title)
                }.toString().let { text ->
                    viewModel.startSpeech(text, article.article.id.toString(), article.article.title)
                }
                textToSpeechStart = true
            }
            else -> {}
        }
    }

    private fun stopSpeech() {
        viewModel.stopSpeech()
        textToSpeechStart = false
        (requireActivity() as? MainActivity)?.homeDelegate?.showBottomNavigation()
    }

    /**
     * Toggles the tapped chip; taps on any other item type are ignored.
     */
    fun onCategoryClicked(view: View, item: Any?, position: Int) {
        if (item is FeedCategoryItemViewModel) {
            viewModel.selectCategory(item)
        }
    }

    /**
     * The analytics event is logged before the type check, so a tap on an item of another type is
     * counted but opens nothing.
     */
    fun onArticleClicked(view: View, item: Any?, position: Int) {
        firebaseTracker.setEvent(
            FeedAnalyticsTriggers.OPEN_ARTICLE.value,
            FeedAnalyticsTriggers.OPEN_ARTICLE.value
        )
        when (item) {
            is ArticleItemViewModel ->
                startArticleDetailsActivity(item.article.id, viewModel.categoriesIds)

            is CompactArticleItemViewModel ->
                startArticleDetailsActivity(item.article.id, viewModel.categoriesIds)
        }
    }

    /**
     * `categoryIds` is the last stored choice and may be null, in which case a null array is
     * passed. `CLEAR_TOP` with `SINGLE_TOP` reuses an `ArticleDetailsActivity` already in the task
     * and closes the activities above it, instead of stacking a new copy.
     */
    private fun startArticleDetailsActivity(
        articleId: Long,
        categoryIds: List<Long>?
    ) {
        startActivity(
            Intent(requireContext(), ArticleDetailsActivity::class.java).fillArguments(
                "articleId" to articleId,
                "categoriesIds" to categoryIds?.toLongArray()
            ).apply {
                addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                )
            }
        )
    }
}
