/*
 * Inflates a configurable layout, connects a StreamPlayer's video output to a texture view, and
 * shows the player's state in an overlay of play/pause buttons, a time bar, a buffering spinner
 * and position/duration text. Player callbacks for state, progress, stream and cast changes
 * trigger the refreshes. A single tap toggles the overlay, while quick taps on the left or right
 * half add up to a fast seek that runs once the taps stop. Auto-hide uses a posted hideAction and
 * an uptime deadline, hideAtMs, which is kept while the view is detached.
 */
package net.zenvevik.frameplayer.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.mediarouter.app.MediaRouteButton
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.TimeBar
import com.google.android.exoplayer2.util.Util
import com.google.android.gms.cast.framework.CastButtonFactory
import java.util.Formatter
import java.util.Locale
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import net.zenvevik.frameplayer.R
import net.zenvevik.frameplayer.player.Stream
import net.zenvevik.frameplayer.player.StreamPlayer
import net.zenvevik.frameplayer.player.StreamPlayer.Companion.STATE_FINISHED
import net.zenvevik.frameplayer.player.StreamPlayer.Companion.STATE_IDLE
import net.zenvevik.frameplayer.player.StreamPlayer.Companion.STATE_READY
import net.zenvevik.frameplayer.player.StreamPlayer.Companion.STATE_WAITING
import net.zenvevik.frameplayer.player.StreamPlayerListener
import net.zenvevik.frameplayer.player.VideoDisplay
import net.zenvevik.frameplayer.player.VideoTextureView

/**
 * A view for controlling [StreamPlayer] instances.
 */
class FramePlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), StreamPlayerListener, TimeBar.OnScrubListener {

    /**
     * Null means no player is set: touches are then ignored, the pause button and spinner are
     * never shown, and the controls are treated as show-indefinitely.
     */
    private var player: StreamPlayer? = null

    /**
     * Each view below is looked up by id from the inflated layout, so a custom playerLayoutId must
     * contain all of these ids or construction fails.
     */
    private val textureView: VideoTextureView
    val thumbnail: ImageView
    private val containerControls: FrameLayout
    private val contentFrame: FrameLayout
    private val progressBar: ProgressBar
    private val btnPlay: ImageButton
    private val btnPause: ImageButton
    private val btnFullScreen: ImageButton
    private val tvPosition: TextView
    private val tvDuration: TextView
    private val timeBar: DefaultTimeBar
    private val livePlaceholder: View

    private val containerFastSeek: LinearLayout
    private val containerFastRewind: LinearLayout
    private val containerFastForward: LinearLayout
    private val tvRewind: TextView
    private val tvForward: TextView

    private val btnMediaRoute: MediaRouteButton

    /**
     * Signed net tap count: each counted right-half tap adds 1 and each left-half tap subtracts 1.
     * handleFastSeek multiplies it by seekIncrement and resets it.
     */
    private var seekTouchCount = 0
    /**
     * Wall-clock time of the last ACTION_UP. The next tap counts as a seek tap only if it lands
     * within FAST_SEEK_TOUCH_DELAY of this.
     */
    private var lastSeekTouchTime = 0L
    private var isTouching: Boolean = false
    private var isDoubleTap: Boolean = false

    /**
     * True from the first scrub move until the scrub stops, so updateProgress does not overwrite
     * the position text the user is dragging.
     */
    private var scrubbing = false

    /**
     * One builder and formatter are reused for every time string passed to Util.getStringForTime.
     */
    private val formatBuilder = StringBuilder()
    private val formatter = Formatter(formatBuilder, Locale.getDefault())

    private var attachedToWindow: Boolean = false
    /**
     * Uptime at which the controls should hide, or C.TIME_UNSET when no hide is pending.
     */
    private var hideAtMs: Long = C.TIME_UNSET

    /**
     * The configured timeout. showTimeoutMs below is the timeout in effect, where 0 means the
     * controls stay up until hidden explicitly.
     */
    private var controlsShowTimeoutMs: Int = DEFAULT_SHOW_TIMEOUT
    private var showTimeoutMs: Int = DEFAULT_SHOW_TIMEOUT

    /**
     * Milliseconds moved per counted seek tap.
     */
    private var seekIncrement: Long = DEFAULT_SEEK_INCREMENT.toLong()

    private val controlsListeners = mutableSetOf<ControlsListener>()

    /**
     * Posted again after every counted tap, so the seek only runs once taps pause for
     * FAST_SEEK_TOUCH_DELAY.
     */
    private val seekRunnable: Runnable = Runnable {
        handleFastSeek()
    }

    private val hideAction: Runnable = Runnable {
        hideControls()
    }

    init {
        // Every attribute, including the text appearance ids below, must be read before the
        // recycle call further down.
        val attributes = context.theme.obtainStyledAttributes(
            attrs, R.styleable.FramePlayerView, defStyleAttr, defStyleRes
        )
        val playerLayoutResId = attributes.getResourceId(
            R.styleable.FramePlayerView_playerLayoutId,
            R.layout.frame_player_view
        )
        seekIncrement = attributes.getInt(
            R.styleable.FramePlayerView_seekIncrement,
            DEFAULT_SEEK_INCREMENT
        ).toLong()
        controlsShowTimeoutMs = attributes.getInt(R.styleable.FramePlayerView_showTimeout, DEFAULT_SHOW_TIMEOUT)
        showTimeoutMs = controlsShowTimeoutMs
        val thumbnailDrawable = attributes.getDrawable(R.styleable.FramePlayerView_thumbnailDrawable)
        val playDrawable = attributes.getDrawable(R.styleable.FramePlayerView_playDrawable)
        val pauseDrawable = attributes.getDrawable(R.styleable.FramePlayerView_pauseDrawable)
        val fullScreenDrawable = attributes.getDrawable(R.styleable.FramePlayerView_fullScreenDrawable)
        val showFullScreenButton = attributes.getBoolean(R.styleable.FramePlayerView_showFullScreen, false)
        val showCastButton = attributes.getBoolean(R.styleable.FramePlayerView_showCast, true)
        val controlBackground = attributes.getColor(
            R.styleable.FramePlayerView_controlsBackground, ContextCompat.getColor(context, R.color.frame_bg_overlay)
        )

        // Inflating with this view as root adds the layout as children, which lets the
        // findViewById calls that follow find them.
        LayoutInflater.from(context).inflate(playerLayoutResId, this)
        descendantFocusability = FOCUS_AFTER_DESCENDANTS

        contentFrame = findViewById(R.id.content_frame)
        containerControls = findViewById(R.id.container_controls)
        textureView = findViewById(R.id.video_display)
        thumbnail = findViewById(R.id.iv_thumbnail)
        progressBar = findViewById(R.id.progress_bar)
        btnPlay = findViewById(R.id.btn_play)
        btnPause = findViewById(R.id.btn_pause)
        btnFullScreen = findViewById(R.id.btn_full_screen)
        tvPosition = findViewById(R.id.tv_position)
        tvDuration = findViewById(R.id.tv_duration)
        livePlaceholder = findViewById(R.id.live_placeholder)
        containerFastSeek = findViewById(R.id.container_fast_seek)
        containerFastRewind = findViewById(R.id.container_rewind)
        containerFastForward = findViewById(R.id.container_forward)
        tvRewind = findViewById(R.id.tv_duration_rewind)
        tvForward = findViewById(R.id.tv_duration_forward)
        btnMediaRoute = findViewById(R.id.btn_media_route)
        containerControls.setBackgroundColor(controlBackground)

        // Replace the layout placeholder with a time bar that uses this view's attributes
        val timeBarPlaceholder: View = findViewById(R.id.time_bar_placeholder)
        // Passing attrs as the time bar's own attributes applies any time bar styling set on this
        // view. The new bar takes over the placeholder's id and layout params, and the same child
        // index keeps its position among siblings.
        timeBar = DefaultTimeBar(context, null, 0, attrs).apply {
            id = R.id.time_bar_placeholder
            layoutParams = timeBarPlaceholder.layoutParams
        }
        (timeBarPlaceholder.parent as ViewGroup).let {
            val index = it.indexOfChild(timeBarPlaceholder)
            it.removeView(timeBarPlaceholder)
            it.addView(timeBar, index)
        }

        // Stays hidden until updateBuffering finds the player waiting.
        progressBar.visibility = View.GONE

        thumbnail.setImageDrawable(thumbnailDrawable)

        TextViewCompat.setTextAppearance(
            tvPosition,
            attributes.getResourceId(R.styleable.FramePlayerView_positionTextAppearance, 0)
        )
        TextViewCompat.setTextAppearance(
            tvDuration,
            attributes.getResourceId(R.styleable.FramePlayerView_durationTextAppearance, 0)
        )

        attributes.recycle()

        btnMediaRoute.visibility = if (showCastButton) VISIBLE else GONE
        // Connects the route button to the Cast framework even when showCast hides it.
        CastButtonFactory.setUpMediaRouteButton(context, btnMediaRoute)
        // Drag events on the bar arrive in the onScrub callbacks below.
        timeBar.addListener(this)

        if (playDrawable != null) {
            btnPlay.setImageDrawable(playDrawable)
        }
        if (pauseDrawable != null) {
            btnPause.setImageDrawable(pauseDrawable)
        }
        if (fullScreenDrawable != null) {
            btnFullScreen.setImageDrawable(fullScreenDrawable)
        }
        btnFullScreen.visibility = if (showFullScreenButton) View.VISIBLE else View.GONE

        // Does nothing without a player. The thumbnail is hidden only when playback is actually
        // requested.
        btnPlay.setOnClickListener {
            player?.let { player ->
                when {
                    // A finished player restarts from position 0, a stopped player goes to the
                    // live position, and anything else resumes.
                    player.state == STATE_FINISHED -> player.playAt(0L)
                    player.isStopped -> player.playLive()
                    else -> player.resume()
                }
                thumbnail.visibility = View.GONE
            }
        }
        btnPause.setOnClickListener { player?.pause() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attachedToWindow = true
        // hideAtMs is an uptime deadline that stays set while detached. On reattach the remaining
        // delay is posted, or the controls hide at once if it has passed. Without a deadline,
        // visible controls start their countdown.
        if (hideAtMs != C.TIME_UNSET) {
            val delayMs = hideAtMs - SystemClock.uptimeMillis()
            if (delayMs <= 0) {
                hideControls()
            } else {
                postDelayed(hideAction, delayMs)
            }
        } else if (containerControls.visibility == VISIBLE) {
            hideAfterTimeout()
        }
        // Position and play/pause refreshes are skipped while detached, so everything is redrawn
        // here.
        updateAllControls()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attachedToWindow = false
        // hideAtMs is kept on purpose so that onAttachedToWindow can post only the remaining
        // delay.
        removeCallbacks(hideAction)
    }

    /**
     * Setting the same instance again returns early, so the listener is not registered twice and
     * the display is not detached and reattached. The old player is detached and stops notifying
     * this view before the new one is wired in.
     */
    fun setPlayer(player: StreamPlayer?) {
        if (this.player === player) {
            return
        }
        this.player?.detach(textureView)
        this.player?.removeListener(this)
        this.player = player
        player?.addListener(this)
        player?.attach(textureView, this)
        updateAllControls()
        updateBuffering()
        // A null, idle, finished, paused or casting player makes the controls show with no
        // timeout.
        maybeShowControls(false)
    }

    fun setFullScreenButtonClickListener(onClickListener: OnClickListener?) {
        btnFullScreen.setOnClickListener(onClickListener)
    }

    fun setFullScreenButtonDrawable(drawable: Drawable?) {
        btnFullScreen.setImageDrawable(drawable)
    }

    fun setFullScreenButtonVisibility(visibility: Int) {
        btnFullScreen.visibility = visibility
    }

    /**
     * Ignored while detached. A Cast session shows the thumbnail in place of local video.
     */
    override fun onCastStateChanged(available: Boolean, stream: Stream?) {
        if (attachedToWindow) {
            maybeShowControls(false)
            thumbnail.visibility = if (available) View.VISIBLE else View.GONE
        }
    }

    override fun onStreamChanged(stream: Stream?) {
        // A null stream counts as not live, which shows the time bar and both time labels.
        val isLive = stream?.isLive ?: false
        tvPosition.visibility = if (isLive) View.GONE else View.VISIBLE
        tvDuration.visibility = if (isLive) View.GONE else View.VISIBLE
        timeBar.visibility = if (isLive) View.GONE else View.VISIBLE
        livePlaceholder.visibility = if (isLive) View.VISIBLE else View.GONE
    }

    override fun onProgressChanged(stream: Stream, progress: Int) {
        updateProgress()
    }

    override fun onPlayerStateChanged(paused: Boolean, prevState: Int, newState: Int) {
        // Keeps the screen on only while playing locally: not paused and no Cast session. It is
        // false when there is no player.
        keepScreenOn = player?.let { !paused && !it.isCastSessionAvailable } ?: false
        thumbnail.visibility =
            if (newState == STATE_FINISHED || player?.isCastSessionAvailable == true) View.VISIBLE
            else View.GONE

        // A change into or out of READY also re-reads the duration. Other changes refresh only
        // the position.
        if (prevState == STATE_READY || newState == STATE_READY) {
            updateTimeline()
        } else {
            updateProgress()
        }
        updatePlayPauseButton()
        updateBuffering()
        maybeShowControls(false)
    }

    override fun onScrubMove(timeBar: TimeBar, position: Long) {
        scrubbing = true
        // Shows the dragged position in place of the playback position, which updateProgress
        // leaves alone while scrubbing is true.
        tvPosition.text = Util.getStringForTime(formatBuilder, formatter, position)
    }

    override fun onScrubStart(timeBar: TimeBar, position: Long) {
        tvPosition.text = Util.getStringForTime(formatBuilder, formatter, position)
    }

    override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
        scrubbing = false
        // On cancel no seek happens. The next updateProgress puts the real position back.
        if (!canceled) {
            player?.let {
                it.seekTo(position)
                updateProgress()
            }
        }
    }

    /**
     * Shows the controls when forced, when they are already up with no timeout, or when the state
     * calls for indefinite display. Example: the controls stay visible with timeout 0 while
     * paused. On resume the state callback finds visible and 0, restores the 5000 ms timeout and
     * starts the countdown.
     */
    private fun maybeShowControls(isForced: Boolean) {
        val shouldShowIndefinitely = shouldShowControlsIndefinitely()
        if (isForced || (containerControls.visibility == VISIBLE && showTimeoutMs <= 0) || shouldShowIndefinitely) {
            showTimeoutMs = if (shouldShowIndefinitely) 0 else controlsShowTimeoutMs
            showControls()
        }
    }

    private fun shouldShowControlsIndefinitely(): Boolean {
        player?.let {
            return it.state == STATE_IDLE || it.state == STATE_FINISHED || it.isPaused || it.isCastSessionAvailable
        }
        // With no player the controls always stay up.
        return true
    }

    /**
     * Listeners are notified and focus is moved only on an actual transition, but every call
     * restarts the hide countdown.
     */
    fun showControls() {
        if (containerControls.visibility != VISIBLE) {
            containerControls.visibility = VISIBLE
            updateAllControls()
            requestPlayPauseFocus()
            sendControlsVisibilityChanged(true)
        }
        hideAfterTimeout()
    }

    /**
     * Has no effect when the controls are already gone, so listeners hear only real transitions.
     */
    fun hideControls() {
        if (containerControls.visibility == VISIBLE) {
            containerControls.visibility = GONE
            removeCallbacks(hideAction)
            hideAtMs = C.TIME_UNSET
            sendControlsVisibilityChanged(false)
        }
    }

    /**
     * While detached it only records the deadline. Example: a 5000 ms timeout at uptime 100000
     * gives hideAtMs 105000, and a reattach at 103000 posts the remaining 2000 ms.
     */
    private fun hideAfterTimeout() {
        removeCallbacks(hideAction)
        if (showTimeoutMs > 0) {
            hideAtMs = SystemClock.uptimeMillis() + showTimeoutMs
            if (attachedToWindow) {
                postDelayed(hideAction, showTimeoutMs.toLong())
            }
        } else {
            hideAtMs = C.TIME_UNSET
        }
    }

    private fun updateAllControls() {
        updatePlayPauseButton()
        updateTimeline()
    }

    /**
     * At most one of play or pause is visible, and both are gone while the spinner shows. If the
     * focused button is being hidden, focus moves to whichever one is still shown.
     */
    private fun updatePlayPauseButton() {
        if (containerControls.visibility == VISIBLE && attachedToWindow) {
            val shouldShowPauseButton = shouldShowPauseButton()
            val shouldShowBuffering = shouldShowBuffering()
            val hidingFocusedPlay = shouldShowPauseButton && btnPlay.isFocused
            btnPlay.visibility = if (!shouldShowPauseButton && !shouldShowBuffering) VISIBLE else GONE
            val hidingFocusedButton = hidingFocusedPlay || (!shouldShowPauseButton && btnPause.isFocused)
            btnPause.visibility = if (shouldShowPauseButton && !shouldShowBuffering) VISIBLE else GONE
            if (hidingFocusedButton) {
                requestPlayPauseFocus()
            }
        }
    }

    private fun requestPlayPauseFocus() {
        // While buffering both buttons are hidden, so no focus is requested.
        if (!shouldShowBuffering()) {
            if (shouldShowPauseButton()) {
                btnPause.requestFocus()
            } else {
                btnPlay.requestFocus()
            }
        }
    }

    private fun shouldShowPauseButton(): Boolean {
        // Any state other than finished or idle counts as playing when not paused, and that
        // includes waiting.
        return player?.let {
            it.state != STATE_FINISHED
                && it.state != STATE_IDLE
                && !it.isPaused
        } ?: false
    }

    private fun updateTimeline() {
        // Duration falls back to 0 when there is no player or stream. Duration text and bar length
        // are set even while the controls are hidden; only the position is gated.
        val durationMs = player?.stream?.duration ?: 0L
        tvDuration.text = Util.getStringForTime(formatBuilder, formatter, durationMs)
        timeBar.setDuration(durationMs)
        updateProgress()
    }

    private fun updateProgress() {
        // Skipped while the controls are hidden or the view is detached. showControls and
        // onAttachedToWindow refresh it again.
        if (containerControls.visibility == VISIBLE && attachedToWindow) {
            val positionMs: Long = player?.currentPosition ?: 0
            if (!scrubbing) {
                tvPosition.text = Util.getStringForTime(formatBuilder, formatter, positionMs)
            }
            timeBar.setPosition(positionMs)
            timeBar.setBufferedPosition(player?.bufferedPosition ?: 0L)
        }
    }

    private fun updateBuffering() {
        progressBar.visibility = if (shouldShowBuffering()) VISIBLE else GONE
    }

    private fun shouldShowBuffering(): Boolean {
        // The spinner is suppressed while paused, even if the player is still waiting for data.
        return player?.let {
            it.state == STATE_WAITING && !it.isPaused
        } ?: false
    }

    private fun toggleControllerVisibility(): Boolean {
        // Returns false without a player, so performClick reports the click as unhandled.
        if (player == null) {
            return false
        }
        if (containerControls.visibility != VISIBLE) {
            // Forced, so the controls appear even during playback, using the normal timeout.
            maybeShowControls(true)
        } else {
            hideControls()
        }
        return true
    }

    /**
     * Adds a [ControlsListener] to receive updates about the visibility of the controls.
     *
     * @param listener The listener to be notified about changes.
     */
    fun addControlsListener(listener: ControlsListener) {
        controlsListeners.add(listener)
    }

    /**
     * Removes a [ControlsListener].
     *
     * @param listener The listener to be removed.
     */
    fun removeControlsListener(listener: ControlsListener) {
        controlsListeners.remove(listener)
    }

    /**
     * Returns whether the controls are currently visible.
     */
    fun areControlsVisible(): Boolean = containerControls.visibility == VISIBLE

    private fun sendControlsVisibilityChanged(visible: Boolean) {
        controlsListeners.forEach {
            it.onControlsVisibilityChange(visible)
        }
    }

    private fun handleFastSeek() {
        // Example with a 10000 ms increment: a count of 3 adds 30000. From 5000 with duration
        // 20000 that gives 35000, clamped to 20000. A count of -2 gives -15000, clamped to 0.
        val time = seekTouchCount * seekIncrement
        if (time != 0L) {
            seekTouchCount = 0
            var position = player?.currentPosition ?: return
            val duration = player?.stream?.duration ?: return

            position += time

            // A duration of 0 skips the upper clamp, and only the lower bound of 0 applies.
            if (duration != 0L) {
                position = min(position, duration)
            }

            position = max(position, 0L)
            player?.seekTo(position)

        }

        // The overlay and labels are cleared so the next tap sequence starts blank.
        containerFastSeek.visibility = View.GONE
        tvRewind.text = ""
        tvForward.text = ""
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Without a player it returns false, leaving the touch to the parent.
        player ?: return false

        when (event.action) {

            MotionEvent.ACTION_DOWN -> {
                isTouching = true
                // Claiming ACTION_DOWN is required to receive the matching ACTION_UP.
                return true
            }

            MotionEvent.ACTION_UP -> {
                if (isTouching) {
                    // The first tap of a sequence is a normal click. Each later tap within 450 ms
                    // of the previous release is a seek tap. Example: a tap at 0 toggles the
                    // controls, right-half taps at 300 and 600 make the count 2, and the seek runs
                    // at 1050.
                    if (System.currentTimeMillis() - lastSeekTouchTime < FAST_SEEK_TOUCH_DELAY) {
                        isDoubleTap = true
                        hideControls()
                        removeCallbacks(seekRunnable)

                        // An x value exactly at the integer midpoint counts as forward.
                        if (event.x >= width / 2) {
                            seekTouchCount += 1
                            // The label shows whole seconds of the net count, so a count of 2 with
                            // 10000 ms shows 2 × 10000 / 1000 = 20. Taps on the other side move
                            // the count toward zero rather than resetting it.
                            tvForward.text = context.getString(R.string.seek_duration, abs(seekTouchCount * seekIncrement / 1000))
                            containerFastForward.visibility = View.VISIBLE
                            containerFastRewind.visibility = View.INVISIBLE
                        } else {
                            seekTouchCount -= 1
                            tvRewind.text = context.getString(R.string.seek_duration, abs(seekTouchCount * seekIncrement / 1000))
                            containerFastRewind.visibility = View.VISIBLE
                            containerFastForward.visibility = View.INVISIBLE
                        }

                        postDelayed(seekRunnable, FAST_SEEK_TOUCH_DELAY)
                    } else {
                        isDoubleTap = false
                    }

                    // A normal tap also hides any fast-seek overlay left over from an earlier
                    // gesture.
                    containerFastSeek.visibility = if (isDoubleTap) View.VISIBLE else View.GONE

                    if (!isDoubleTap) {
                        performClick()
                    }


                    // Updated on every release, so each tap starts the next 450 ms window and taps
                    // can be chained.
                    lastSeekTouchTime = System.currentTimeMillis()
                    isTouching = false
                    return true
                }
            }
        }

        return false
    }

    override fun performClick(): Boolean {
        // The super call runs the usual click handling, but the result reports only whether the
        // controls were toggled.
        super.performClick()
        return toggleControllerVisibility()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // This applies to every touch, including those on child controls. A pressed finger cancels
        // the pending auto-hide, and releasing it restarts the full timeout.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(hideAction)
        } else if (ev.action == MotionEvent.ACTION_UP) {
            hideAfterTimeout()
        }
        return super.dispatchTouchEvent(ev)
    }

    companion object {

        /**
         * Auto-hide delay in milliseconds.
         */
        private const val DEFAULT_SHOW_TIMEOUT = 5000
        /**
         * Milliseconds moved per counted seek tap, unless seekIncrement overrides it.
         */
        private const val DEFAULT_SEEK_INCREMENT = 10000

        /**
         * Time window in milliseconds both for linking taps into a seek gesture and for the idle
         * time before the seek runs.
         */
        private const val FAST_SEEK_TOUCH_DELAY = 450L

    }

}
