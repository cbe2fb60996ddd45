/*
 * Shows the highlights list of article, compact article and ad rows, and reads articles aloud
 * through the view model's speech calls. A single index, viewModel.ttsArticlePosition, is the
 * read-aloud cursor. On-screen controls, media action events and the speech-done callback move it,
 * then goToNextArticle or goToPreviousArticle skips ads, scrolls that row to the top and hands it
 * to speakArticle. The bindable textToSpeechStart is set when speech starts and cleared by the
 * private stopSpeech. A headset receiver lives from onCreate to onDestroy and stops speech on
 * unplug. Once the list has loaded, any deep link in the activity's intent is resolved and then
 * consumed.
 */
package net.zenvevik.observator.ui.highlights

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.databinding.Bindable
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import net.zenvevik.autobind.adapters.ItemLayoutSelector
import net.zenvevik.core.binding.notifyChange
import net.zenvevik.core.recycler.endlessScroll
import net.zenvevik.core.util.fillArguments
import net.zenvevik.observator.R
import net.zenvevik.observator.databinding.FragmentHighlightsBinding
import net.zenvevik.observator.receiver.HeadsetStateReceiver
import net.zenvevik.observator.receiver.HeadsetUnplugged
import net.zenvevik.observator.service.SpeechEventDone
import net.zenvevik.observator.service.SpeechEventError
import net.zenvevik.observator.service.TtsMediaActions
import net.zenvevik.observator.ui.MainActivity
import net.zenvevik.observator.ui.articledetail.ArticleDetailsActivity
import net.zenvevik.observator.ui.base.BaseFragment
import net.zenvevik.observator.ui.highlights.HighlightsAnalyticsTriggers.CLOSE_AUDIO
import net.zenvevik.observator.ui.highlights.HighlightsAnalyticsTriggers.CXSENSE
import net.zenvevik.observator.ui.highlights.HighlightsAnalyticsTriggers.HIGHLIGHTS
import net.zenvevik.observator.ui.highlights.HighlightsAnalyticsTriggers.NEXT_AUDIO
import net.zenvevik.observator.ui.highlights.HighlightsAnalyticsTriggers.OPEN_ARTICLE
import net.zenvevik.observator.ui.highlights.HighlightsAnalyticsTriggers.PAUSE_AUDIO
import net.zenvevik.observator.ui.highlights.HighlightsAnalyticsTriggers.PLAY_AUDIO
import net.zenvevik.observator.ui.highlights.HighlightsAnalyticsTriggers.PREVIOUS_AUDIO
import net.zenvevik.observator.ui.home.HomeFragmentDirections
import net.zenvevik.observator.ui.util.safeNavigate

class HighlightsFragment : BaseFragment<FragmentHighlightsBinding, HighlightsViewModel>() {

    /**
     * Only speakArticle sets this to true and only the private stopSpeech resets it. Pause, the
     * PAUSE media action and headset unplug call viewModel.stopSpeech directly and leave it
     * unchanged.
     */
    @get:Bindable
    var textToSpeechStart by notifyChange(false)

    override val layoutId: Int = R.layout.fragment_highlights

    private var headsetStateReceiver: HeadsetStateReceiver? = null
    /**
     * Lazy, so the scroller is first built inside a speech step, when the fragment is attached and
     * context is set. The same instance is reused for every article scroll.
     */
    private val linearSmoothScroller by lazy { HighlightsSmoothScroller(context) }

    /**
     * Any item type not matched here throws, so each new widget type shown in the list needs a
     * layout entry.
     */
    val widgetsLayoutSelector = ItemLayoutSelector {
        when (it) {
            is ArticleItemViewModel -> R.layout.item_article
            is AdItemViewModel -> R.layout.item_ad
            is CompactArticleItemViewModel -> R.layout.item_article_compact
            else -> throw IllegalStateException("Invalid item $it")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here rather than in onViewCreated so that it pairs with the unregister in
        // onDestroy and covers the fragment's whole lifetime.
        initHeadsetStateReceiver()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        firebaseTracker.setScreen(requireActivity(), HIGHLIGHTS.value)
        cxenseTracker.setEvent(CXSENSE.value)

        binding.recycler.endlessScroll(viewModel)

        // The handler calls requireActivity and the view binding, which fail when the fragment is
        // not added, so events arriving while detached are dropped.
        viewModel.addEventHandler(this) { event ->
            if (isAdded) onViewModelEvent(event)
        }

        binding.containerLive.setOnClickListener {
            findNavController().safeNavigate(HomeFragmentDirections.actionHomeToLiveDetails())
        }

        setupTtsListeners()
    }

    internal fun onViewModelEvent(event: HighlightsEvent) {
        when (event) {
            is HighlightsLoadedEvent -> {
                checkForDeepLinkNavigation()
            }
            is HighlightsMediaActionEvent -> {
                // These branches match the on-screen buttons, except that STOP-style actions fall
                // into the empty else.
                when (event.value) {
                    TtsMediaActions.PREVIOUS -> {
                        // Example: at position 0 this gives -1, which is clamped back to 0, so
                        // Previous re-reads the first item.
                        viewModel.ttsArticlePosition--
                        if (viewModel.ttsArticlePosition < 0)
                            viewModel.ttsArticlePosition = 0
                        goToPreviousArticle()
                    }
                    TtsMediaActions.NEXT -> {
                        viewModel.ttsArticlePosition++
                        goToNextArticle()
                    }
                    // goToNextArticle does not advance by itself, so PLAY restarts the item at the
                    // current position.
                    TtsMediaActions.PLAY -> {
                        goToNextArticle()
                    }
                    TtsMediaActions.PAUSE -> {
                        viewModel.startOngoingPlayerService()
                        viewModel.stopSpeech()
                    }
                    else -> {}
                }
            }
            else -> {}
        }
    }

    override fun onDestroy() {
        viewModel.stopSpeech()
        viewModel.stopOngoingPlayerService()
        requireContext().unregisterReceiver(headsetStateReceiver)
        super.onDestroy()
    }

    private fun initHeadsetStateReceiver() {
        headsetStateReceiver = HeadsetStateReceiver().apply {
            setHeadsetStateListener { state ->
                if (state is HeadsetUnplugged) {
                    viewModel.stopSpeech()
                    viewModel.startOngoingPlayerService()
                }
            }
        }
        requireActivity().registerReceiver(
            headsetStateReceiver,
            IntentFilter(Intent.ACTION_HEADSET_PLUG)
        )
    }

    private fun setupTtsListeners() {
        binding.ivTextToSpeech.setOnClickListener {
            firebaseTracker.setEvent(
                PLAY_AUDIO.value,
                PLAY_AUDIO.value
            )
            (requireActivity() as? MainActivity)?.homeDelegate?.hideBottomNavigation()

            // This returns -1 when no row is fully visible, for example when one tall row fills
            // the screen. The partially visible first row is then used instead. The cast throws if
            // the layout manager is not a LinearLayoutManager.
            val position =
                (binding.recycler.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()

            viewModel.ttsArticlePosition = if (position < 0) {
                (binding.recycler.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            } else {
                position
            }
            // The chosen row is spoken without advancing first; if it is an ad, goToNextArticle
            // walks forward to an article.
            goToNextArticle()
        }
        binding.ctTtsControls.ivTtsNext.setOnClickListener {
            firebaseTracker.setEvent(
                NEXT_AUDIO.value,
                NEXT_AUDIO.value
            )
            viewModel.ttsArticlePosition++
            goToNextArticle()
        }
        binding.ctTtsControls.ivTtsPrevious.setOnClickListener {
            firebaseTracker.setEvent(
                PREVIOUS_AUDIO.value,
                PREVIOUS_AUDIO.value
            )
            viewModel.ttsArticlePosition--
            if (viewModel.ttsArticlePosition < 0)
                viewModel.ttsArticlePosition = 0
            goToPreviousArticle()
        }
        binding.ctTtsControls.ivTtsPause.setOnClickListener {
            firebaseTracker.setEvent(
                PAUSE_AUDIO.value,
                PAUSE_AUDIO.value
            )
            viewModel.startOngoingPlayerService()
            viewModel.stopSpeech()
        }
        binding.ctTtsControls.ivTtsPlay.setOnClickListener {
            firebaseTracker.setEvent(
                PLAY_AUDIO.value,
                PLAY_AUDIO.value
            )
            goToNextArticle()
        }
        binding.ctTtsControls.ivTtsStop.setOnClickListener {
            firebaseTracker.setEvent(
                CLOSE_AUDIO.value,
                CLOSE_AUDIO.value
            )
            viewModel.stopOngoingPlayerService()
            // Uses the fragment's stopSpeech, not the view model's, so the flag is cleared and
            // bottom navigation comes back.
            stopSpeech()
        }
        // Drives auto-advance. Example: with 5 widgets, finishing index 4 makes the position 5,
        // which equals the size, so playback ends there. Any speech error ends the session the way
        // the stop button does.
        viewModel.setUtteranceListener {
            when (it) {
                is SpeechEventDone -> {
                    viewModel.ttsArticlePosition++
                    if (viewModel.ttsArticlePosition != viewModel.widgets.size) {
                        goToNextArticle()
                    }
                }
                is SpeechEventError -> {
                    stopSpeech()
                }
                else -> {}
            }
        }
    }

    private fun goToNextArticle() {
        // A position outside the list speaks nothing, so Next on the last item, auto-advance past
        // the end and an empty list are no-ops, though the position stays incremented.
        if (viewModel.ttsArticlePosition !in viewModel.widgets.indices)
            return

        var article = viewModel.widgets[viewModel.ttsArticlePosition]

        if (article is AdItemViewModel) {
            // Steps forward past the ad one position at a time, scrolling along, until it reaches
            // an article.
            while (article is AdItemViewModel) {
                viewModel.ttsArticlePosition++
                binding.recycler.smoothScrollToPosition(viewModel.ttsArticlePosition)
                article = viewModel.widgets[viewModel.ttsArticlePosition]
            }
        } else {
            val layoutManager = binding.recycler.layoutManager
            if (layoutManager != null) {
                // The position is set on the shared scroller before each start, so the scroll
                // always targets the row about to be spoken.
                linearSmoothScroller.targetPosition = viewModel.ttsArticlePosition
                layoutManager.startSmoothScroll(linearSmoothScroller)
            }
        }
        speakArticle(article)
    }

    private fun goToPreviousArticle() {
        // Next can leave the position past the end; going back from there starts at the last item.
        viewModel.ttsArticlePosition = viewModel.ttsArticlePosition.coerceAtMost(viewModel.widgets.size - 1)
        if (viewModel.ttsArticlePosition < 0)
            return

        var article = viewModel.widgets[viewModel.ttsArticlePosition]

        if (article is AdItemViewModel) {
            // Mirrors the forward walk, stepping back one position per ad until an article is
            // found.
            while (article is AdItemViewModel) {
                viewModel.ttsArticlePosition--
                binding.recycler.smoothScrollToPosition(viewModel.ttsArticlePosition)
                article = viewModel.widgets[viewModel.ttsArticlePosition]
            }

        } else {
            val layoutManager = binding.recycler.layoutManager
            if (layoutManager != null) {
                linearSmoothScroller.targetPosition = viewModel.ttsArticlePosition
                layoutManager.startSmoothScroll(linearSmoothScroller)
            }
        }
        speakArticle(article)
    }

    /**
     * Article rows are spoken as the title followed by every bullet, joined with no separator.
     * Compact rows are spoken as the title only. Ads and null speak nothing and leave the flag as
     * it was. The id goes to startSpeech as a string, with the title passed separately.
     */
    private fun speakArticle(article: WidgetItemViewModel?) {
        val string = StringBuilder()
        if (article is ArticleItemViewModel) {
            string.append(article.article.title)
            article.article.bullets.forEach {
                string.append(it)
            }
            viewModel.startSpeech(
                string.toString(),
                article.article.id.toString(),
                article.article.title
            )
            textToSpeechStart = true
        } else if (article is CompactArticleItemViewModel) {
            string.append(article.article.title)
            viewModel.startSpeech(
                string.toString(),
                article.article.id.toString(),
                article.article.title
            )
            textToSpeechStart = true
        }
    }

    private fun stopSpeech() {
        viewModel.stopSpeech()
        textToSpeechStart = false
        (requireActivity() as? MainActivity)?.homeDelegate?.showBottomNavigation()
    }

    private fun checkForDeepLinkNavigation() {
        val intent = requireActivity().intent
        val data = intent.data
        val id = if (data != null) {
            val dataString = intent.dataString
            if (dataString?.contains("portal.example") == true) {
                // The article id is the last dash-separated part of the page name
                if (data.pathSegments.size == 2)
                    "observator://articles/" + data.pathSegments[1].removeSuffix(".html")
                        .split("-").last()
                else null
            } else intent.getStringExtra("action")
        } else {
            intent.getStringExtra("action")
        }

        id ?: return
        // The activity's intent is replaced so that a later HighlightsLoadedEvent does not
        // navigate to the same link again.
        requireActivity().intent = Intent()
        (activity as? MainActivity)?.homeDelegate?.deepLinkNavigate(id)
    }

    fun onArticleClicked(view: View, item: Any?, position: Int) {
        // The open event is logged for every click, even when the item matches none of the
        // branches below.
        firebaseTracker.setEvent(
            OPEN_ARTICLE.value,
            OPEN_ARTICLE.value
        )
        // Bullet rows open their parent article through articleId. Other item types do nothing.
        when (item) {
            is ArticleItemViewModel -> startArticleDetailsActivity(item.article.id)
            is BulletItemViewModel -> startArticleDetailsActivity(item.articleId)
            is CompactArticleItemViewModel -> startArticleDetailsActivity(item.article.id)
        }
    }

    private fun startArticleDetailsActivity(articleId: Long) {
        // With CLEAR_TOP and SINGLE_TOP, an ArticleDetailsActivity already in the task is brought
        // forward and receives the intent, rather than a new copy being stacked.
        Intent(requireContext(), ArticleDetailsActivity::class.java)
            .fillArguments("articleId" to articleId)
            .apply { addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP) }
            .let { startActivity(it) }
    }
}
