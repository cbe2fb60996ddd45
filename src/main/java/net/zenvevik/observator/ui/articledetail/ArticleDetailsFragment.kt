/*
 * Shows a horizontally swipeable pager of articles that all share one video player, backed by a
 * view model scoped to the host activity. onCreate reads the article and category ids from the
 * activity intent and asks the view model to load them. The view model then drives the screen
 * through events: list changes refresh the pager adapter, a page selection attaches the shared
 * player to that page's video view, and other events send analytics. Page changes pause playback
 * and report the new position to the view model. Player callbacks update the bindable progress
 * flag, and a full-screen round trip hands the playback position back through an activity result.
 */
package net.zenvevik.observator.ui.articledetail

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.view.get
import androidx.databinding.Bindable
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.zenvevik.autobind.adapters.ItemLayoutSelector
import net.zenvevik.core.binding.notifyChange
import net.zenvevik.core.util.browse
import net.zenvevik.core.util.hideKeyboard
import net.zenvevik.core.util.share
import net.zenvevik.observator.BR
import net.zenvevik.observator.R
import net.zenvevik.observator.databinding.FragmentArticleDetailsBinding
import net.zenvevik.observator.models.Article
import net.zenvevik.observator.player.VideoPlayer
import net.zenvevik.observator.ui.base.BaseFragment
import net.zenvevik.observator.ui.highlights.AdItemViewModel
import net.zenvevik.observator.ui.highlights.ArticleContentParagraphViewModel
import net.zenvevik.observator.ui.util.navigateByDeeplink
import net.zenvevik.observator.ui.util.safeNavigate

/**
 * Intent extra holding the category id array; a missing extra reaches the view model as a null
 * list.
 */
const val CATEGORIES_IDS = "categoriesIds"
/**
 * Intent extra holding the article id; when it is missing, onCreate reads 0.
 */
const val ARTICLE_ID = "articleId"
/**
 * Lower bound for the swipe prompt alpha, so the scroll handler can fade the prompt but never hide
 * it.
 */
const val SWIPE_PROMPT_MINIMUM_OPACITY = 0.2f

class ArticleDetailsFragment :
    BaseFragment<FragmentArticleDetailsBinding, ArticleDetailsViewModel>(),
    Player.EventListener,
    Toolbar.OnMenuItemClickListener {

    /**
     * The one player shared by every page; this fragment is its listener, so the
     * Player.EventListener overrides below receive its callbacks.
     */
    private lateinit var videoPlayer: VideoPlayer
    /**
     * Video view of the most recently selected page, set when an ArticleSelectedEvent is handled;
     * while it is null, thumbnail clicks do nothing.
     */
    private var playerView: PlayerView? = null

    /**
     * Pager index saved in onStop and restored in onResume; it starts at 0.
     */
    private var lastViewPagerItemSelected = 0

    /**
     * Set true on errors and on every playback state except READY and ENDED, and set false on
     * READY; ENDED leaves it unchanged.
     */
    @get:Bindable
    var videoProgress by notifyChange(true)

    /**
     * Reset to true on every page change and when sharing during an ad, and set false once a
     * thumbnail click starts playback.
     */
    @get:Bindable
    var displayVideoThumbnail by notifyChange(true)

    /**
     * Receives the result of the full-screen activity; it acts only when the result code is
     * OPEN_VIDEO and the result carries data.
     */
    private val registerForActivityResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == OPEN_VIDEO && result.data != null) {
                // A missing extra reads as 0, which resets the stored seek to the start.
                videoPlayer.videoSeek =
                    result.data?.getLongExtra(VIDEO_SEEK, 0L) ?: 0

                // Rebinds only the visible page so it picks up the new seek position.
                binding.viewPager.adapter?.notifyItemChanged(binding.viewPager.currentItem)
            }
        }

    override val layoutId = R.layout.fragment_article_details

    /**
     * Null links are ignored; every other link is routed through deep-link navigation.
     */
    val hyperlinkHandler = LinkClickedListener { url ->
        if (url != null) {
            requireContext().navigateByDeeplink(url)
        }
    }

    /**
     * Any pager item that is not an ArticleDetailItemViewModel gets the placeholder layout, so
     * slots whose article is not yet loaded still render.
     */
    val viewPagerLayoutSelector = ItemLayoutSelector { item ->
        if (item is ArticleDetailItemViewModel) {
            R.layout.item_article_detail
        } else {
            R.layout.item_article_detail_placeholder
        }
    }

    /**
     * Any other item type throws, so a new paragraph item view model needs its own branch here.
     */
    val paragraphsLayoutSelector = ItemLayoutSelector { item ->
        when (item) {
            is ArticleContentParagraphViewModel -> R.layout.item_article_content
            is AdItemViewModel -> R.layout.item_ad
            else -> throw IllegalStateException("Invalid item $item")
        }
    }

    /**
     * Same rule as the paragraph selector: each content item type needs a branch, or binding the
     * item throws.
     */
    val contentLayoutSelector = ItemLayoutSelector { item ->
        when (item) {
            is ArticleDetailsHeaderItemViewModel -> R.layout.item_article_details_header
            is ArticleDetailsBulletItemViewModel -> R.layout.item_article_details_bullets
            is ArticleDetailsParagraphsItemViewModel -> R.layout.item_article_details_paragraphs
            is ArticleDetailsGalleryItemViewModel -> R.layout.item_article_details_gallery
            is TopNewsArticleItemViewModel -> R.layout.item_article_top_news
            is RelatedArticleItemViewModel -> R.layout.item_article_related
            else -> throw IllegalStateException("Invalid item $item")
        }
    }

    /**
     * Using the activity as owner keeps one view model for the activity's lifetime, so it survives
     * this fragment's view being recreated.
     */
    override val viewModelOwner: ViewModelStoreOwner get() {
        return requireActivity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Loading happens in onCreate rather than onViewCreated, so a recreated view, for example
        // after returning from the gallery, does not load again.
        val articleId = requireActivity().intent.getLongExtra(ARTICLE_ID, 0)
        val categories = requireActivity().intent.getLongArrayExtra(CATEGORIES_IDS)
        viewModel.loadArticleDetails(requireContext(), articleId, categories?.asList())
    }

    override fun onViewModelPropertyChanged(propertyId: Int) {
        super.onViewModelPropertyChanged(propertyId)

        when (propertyId) {
            BR.activeArticle -> {
                if (viewModel.activeArticle == null) {
                    return
                }
                // If the article, its details, the current article or its link is null, the elvis
                // return skips the tracking event.
                cxenseTracker.setEvent(viewModel.activeArticle?.articleDetails?.currentArticle?.link ?: return)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        firebaseTracker.setScreen(
            requireActivity(),
            ArticleDetailsAnalyticsTriggers.ARTICLE_DETAILS.value
        )
        setHasOptionsMenu(true)

        // One player for the fragment's life: a recreated view (back from the gallery) keeps it,
        // and onDestroy releases it.
        if (!this::videoPlayer.isInitialized) {
            videoPlayer = VideoPlayer(requireContext())
            videoPlayer.player.addListener(this)
        }

        // Events that arrive while the fragment is not added are dropped.
        viewModel.addEventHandler(this) {
            if (isAdded) {
                onViewModelEvent(it)
            }
        }
        setupToolbar(binding.toolbar)
        setupViewPager(binding.viewPager)
    }

    override fun onResume() {
        super.onResume()
        // If the user return on the fragment a viewpager scroll to last or default item last selected
        if (binding.viewPager.currentItem != lastViewPagerItemSelected) {
            launch { binding.viewPager.setCurrentItem(lastViewPagerItemSelected, true) }
        }
    }

    override fun onStop() {
        super.onStop()
        // Saved here so that onResume can scroll back to the same page.
        lastViewPagerItemSelected = binding.viewPager.currentItem
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.item_share -> {
                // If an ad is playing, the thumbnail is shown again before the share sheet opens.
                if (videoPlayer.player.isPlayingAd) {
                    displayVideoThumbnail = true
                }

                onSharedClicked()
            }
        }
        // Returns true for every item, so unhandled menu clicks are consumed as well.
        return true
    }

    fun onCategoryClicked() {
        requireContext().navigateByDeeplink("observator://discover/${viewModel.getCurrentArticleCategoryId()}")
    }

    fun onFullScreenClicked(videoUrl: String?, videoTitle: String) {
        firebaseTracker.setEvent(
            ArticleDetailsAnalyticsTriggers.FULLSCREEN.value,
            ArticleDetailsAnalyticsTriggers.FULLSCREEN.value
        )
        val intent = Intent(requireActivity(), VideoFullScreenActivity::class.java)
        // The current position goes to the full-screen activity, and the result launcher copies
        // the position it returns back into the player.
        intent.putExtra(VIDEO_SEEK, videoPlayer.videoSeek)
        intent.putExtra(VIDEO_URL, videoUrl)
        intent.putExtra(VIDEO_TITLE, videoTitle)
        registerForActivityResult.launch(intent)
    }

    fun onVideoPlayerClicked(videoItem: ArticleDetailItemViewModel) {
        // Only YouTube videos that have a URL open in the browser; other videos are not handled
        // here.
        if (videoItem.isYoutubeVideo && videoItem.youtubeUrl != null) {
            browse(videoItem.youtubeUrl)
        }
    }

    fun onVideoThumbnailClicked(videoUrl: String?) {
        if (playerView == null || videoUrl == null) {
            return
        }

        displayVideoThumbnail = false
        videoPlayer.setVideoUrlWithAd(
            viewModel.activeArticle?.videoAdUrl ?: "",
            videoUrl,
            playerView!!
        )
        videoPlayer.play()
    }

    override fun onPause() {
        super.onPause()
        // Playback is only paused here; the player itself is kept and released in onDestroy.
        videoPlayer.pause()
    }

    override fun onDestroy() {
        // The player is released before super.onDestroy runs.
        videoPlayer.releasePlayer()
        super.onDestroy()
    }

    internal fun onViewModelEvent(event: ArticleDetailEvent) {
        when (event) {
            is ArticleAddEvent -> binding.viewPager.adapter?.notifyDataSetChanged()

            is ArticleRemoveEvent -> binding.viewPager.adapter?.notifyDataSetChanged()

            is ArticleRelatedEvent -> binding.viewPager.adapter?.notifyDataSetChanged()

            is ArticleSelectedEvent -> {
                event.url ?: return
                // A ViewPager2 holds its pages in an internal RecyclerView as its first child;
                // each lookup returns quietly if the page has not been laid out yet.
                val recyclerView = binding.viewPager[0] as? RecyclerView ?: return
                val viewHolder =
                    recyclerView.findViewHolderForAdapterPosition(event.position) ?: return
                playerView = viewHolder.itemView.findViewById(R.id.video_view) ?: return
                // The view's player is cleared first and then set to the shared player.
                playerView!!.player = null
                playerView!!.player = videoPlayer.player
            }

            is SwipeToArticleEvent -> {
                launch {
                    // Waits 200 ms before animating to the requested page.
                    delay(200)
                    binding.viewPager.setCurrentItem(event.position, true)
                }
            }

            is TrackArticleEvent -> {
                // Nothing is tracked when there is no active article.
                val currentArticle = viewModel.activeArticle ?: return

                firebaseTracker.setEvent(
                    ArticleDetailsAnalyticsTriggers.TITLE.value,
                    currentArticle.name
                )
                firebaseTracker.setEvent(
                    ArticleDetailsAnalyticsTriggers.AUTHOR.value,
                    currentArticle.articleDetails.author
                )
            }

            is SwipeRightEvent -> {
                // A swipe in either direction marks the swipe prompt as shown.
                viewModel.swipePromptShown = true
                firebaseTracker.setEvent(
                    ArticleDetailsAnalyticsTriggers.SWIPE_RIGHT.value,
                    ArticleDetailsAnalyticsTriggers.SWIPE_RIGHT.value
                )
            }

            is SwipeLeftEvent -> {
                viewModel.swipePromptShown = true
                firebaseTracker.setEvent(
                    ArticleDetailsAnalyticsTriggers.SWIPE_LEFT.value,
                    ArticleDetailsAnalyticsTriggers.SWIPE_LEFT.value
                )
            }
        }
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        // After an error the progress flag stays on.
        videoProgress = true
    }

    /**
     * For example, BUFFERING sets the progress flag to true, and READY with playWhenReady true
     * sets it to false and logs PLAY_VIDEO. READY with playWhenReady false logs PAUSE_VIDEO, so
     * every READY callback logs one of the two events.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        if (playbackState == Player.STATE_READY) {
            videoProgress = false
            if (playWhenReady) {
                firebaseTracker.setEvent(
                    ArticleDetailsAnalyticsTriggers.PLAY_VIDEO.value,
                    ArticleDetailsAnalyticsTriggers.PLAY_VIDEO.value
                )
            } else {
                firebaseTracker.setEvent(
                    ArticleDetailsAnalyticsTriggers.PAUSE_VIDEO.value,
                    ArticleDetailsAnalyticsTriggers.PAUSE_VIDEO.value
                )
            }
        } else if (playbackState != Player.STATE_ENDED) {
            videoProgress = true
        }
    }

    private fun setupToolbar(toolbar: Toolbar) {
        toolbar.setOnMenuItemClickListener(this)
        toolbar.setNavigationOnClickListener {
            firebaseTracker.setEvent(
                ArticleDetailsAnalyticsTriggers.CLOSE_SCREEN.value,
                ArticleDetailsAnalyticsTriggers.CLOSE_SCREEN.value
            )
            hideKeyboard(it)
            // The back arrow finishes the whole activity instead of popping the navigation stack.
            requireActivity().finish()
        }
    }

    private fun onSharedClicked() {
        viewModel.activeArticle?.let {
            firebaseTracker.setEvent(
                ArticleDetailsAnalyticsTriggers.SHARE.value,
                ArticleDetailsAnalyticsTriggers.SHARE.value
            )
            // Opens the system share sheet with the article's shared link and a chooser title.
            share(it.sharedLink, "Trimite prin...")
        }
    }

    private fun setupViewPager(viewPager: ViewPager2) {
        val pageMarginPx = requireContext().resources.getDimensionPixelOffset(R.dimen.pageMargin)
        val offSetPx = requireContext().resources.getDimensionPixelOffset(R.dimen.offset)
        viewPager.apply {
            // With clipping off, neighbouring pages show in the padding while the page transformer
            // offsets them.
            clipToPadding = false
            clipChildren = false
            // Keeps up to three pages on each side of the current one bound.
            offscreenPageLimit = 3
            setPageTransformer(ArticleDetailPageTransformation(pageMarginPx, offSetPx))

            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {}
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // Each page change shows the thumbnail again, pauses the shared player and
                    // tells the view model the new position, which then sends its events back.
                    displayVideoThumbnail = true
                    videoPlayer.pause()
                    viewModel.selectedArticle(requireContext(), position)
                }
            })
        }
    }

    fun onRecyclerScrollChanged(
        view: View,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // The alpha grows by oldScrollY divided by 1000 and is clamped to the range from 0.2 to 1.
        // For example, 0.5 with oldScrollY 200 gives 0.7, and 0.9 with oldScrollY 300 gives 1.2,
        // which is clamped to 1.
        var newAlpha = binding.tvSwipePrompt.alpha + (oldScrollY * 0.001).toFloat()
        if (newAlpha > 1) {
            newAlpha = 1f
        } else if (newAlpha < SWIPE_PROMPT_MINIMUM_OPACITY) {
            newAlpha = SWIPE_PROMPT_MINIMUM_OPACITY
        }

        binding.tvSwipePrompt.alpha = newAlpha
    }

    fun onImageClicked(position: Int) {
        // The gallery receives the position of the image that was clicked.
        val directions =
             ArticleDetailsFragmentDirections.actionArticleDetailToGallery(position)
        findNavController().safeNavigate(directions)
    }

    fun onRelatedArticleClicked(article: Article) {
        // The view model handles the related article; any pager refresh comes back as an
        // ArticleRelatedEvent.
        viewModel.addRelatedArticleAsPreviousArticle(article)
    }
}
