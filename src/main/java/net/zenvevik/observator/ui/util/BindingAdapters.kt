/*
 * Connects attributes in data-binding layouts to view setup: Glide image loading with an optional
 * fallback drawable, an ad placed in a container, a looping Lottie loading indicator, colours and
 * coloured title spans, margins given in dp, RecyclerView and player listeners, and link clicks in
 * text. Data binding calls each adapter as a static function whenever the values bound to its
 * attributes change. The adapters share no state. Which of the two imageUrl adapters, or the two
 * colorRes adapters, runs depends on which attributes a layout sets.
 */
package net.zenvevik.observator.ui.util

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

import kotlin.jvm.JvmStatic

import me.saket.bettermovementmethod.BetterLinkMovementMethod

import net.zenvevik.core.compat.getColorCompat
import net.zenvevik.core.util.dp2px
import net.zenvevik.observator.R
import net.zenvevik.observator.ui.articledetail.LinkClickedListener
import net.zenvevik.progresslayouts.ProgressLayout

/**
 * Data binding adapters used by the layouts.
 */
object BindingAdapters {

    /**
     * Used when a layout sets both imageUrl and placeholder; the same drawable is shown while
     * loading and when loading fails.
     */
    @BindingAdapter(value = ["imageUrl", "placeholder"])
    @JvmStatic
    fun setImageUrl(view: ImageView, url: String?, placeholder: Drawable) {
        setImageUrlGlide(view, url, placeholder)
    }

    /**
     * Used when only imageUrl is set, so no placeholder or error drawable is shown.
     */
    @BindingAdapter("imageUrl")
    @JvmStatic
    fun setImageUrl(view: ImageView, url: String?) {
        setImageUrlGlide(view, url, null)
    }

    /**
     * Builds one Glide request per call. Both callers leave transition at its default of true, so
     * the loaded image always cross-fades in.
     */
    private fun setImageUrlGlide(
        view: ImageView,
        url: String?,
        placeholder: Drawable?,
        transition: Boolean = true
    ) {
        // Glide.with(view.context) ties the request to the lifecycle of the view's context.
        Glide.with(view.context).load(url)
            .apply(RequestOptions.errorOf(placeholder))
            .apply {
                if (transition) {
                    transition(DrawableTransitionOptions.withCrossFade())
                }
            }
            .apply(RequestOptions.placeholderOf(placeholder))
            .into(view)
    }

    /**
     * Each bind builds a fresh AdView and sends a new ad request, even when unitId has not
     * changed.
     */
    @BindingAdapter("unitId")
    @JvmStatic
    fun configureAdView(container: FrameLayout, unitId: String) {
        val adView = AdView(container.context)
        // Size and unit id are set before loadAd, because the ad request needs both.
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE)
        adView.adUnitId = unitId
        adView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // The request starts before the view is attached to the container.
        adView.loadAd(AdRequest.Builder().build())
        // Clearing first means a rebind leaves exactly one AdView in the container instead of
        // stacking another one; the one it replaces is destroyed.
        (container.getChildAt(0) as? AdView)?.destroy()
        container.removeAllViews()
        container.addView(adView, 0)
    }

    /**
     * Does nothing unless the view group is a ProgressLayout; any other view group ignores the
     * attribute.
     */
    @BindingAdapter("progressLottieDrawable")
    @JvmStatic
    fun progressLottieDrawable(viewGroup: ViewGroup, lottieFileName: String) {
        if (viewGroup is ProgressLayout) {
            val lottieDrawable = LottieDrawable()
            // The composition loads from assets asynchronously. The drawable is assigned below
            // while still empty and only starts playing when this success listener receives the
            // composition. If the asset fails to load, this listener never runs and the indicator
            // stays blank.
            LottieCompositionFactory.fromAsset(viewGroup.context, lottieFileName).addListener { result ->
                lottieDrawable.setComposition(result)
                // Loops forever, drawn at 0.4 times the composition's own size.
                lottieDrawable.repeatCount = LottieDrawable.INFINITE
                lottieDrawable.scale = 0.4f
                lottieDrawable.playAnimation()
            }

            viewGroup.loadingIndicatorDrawable = lottieDrawable
        }
    }

    /**
     * setBackgroundResource accepts any drawable or colour resource id, not only colours.
     */
    @BindingAdapter("backgroundRes")
    @JvmStatic
    fun backgroundRes(view: View, @ColorRes color: Int) {
        view.setBackgroundResource(color)
    }

    /**
     * Used when only colorRes is set; the id is resolved to a colour value through getColorCompat.
     */
    @BindingAdapter("colorRes")
    @JvmStatic
    fun colorRes(view: TextView, @ColorRes color: Int) {
        val context = view.context
        view.setTextColor(context.getColorCompat(color))
    }

    /**
     * Used when both colorRes and title are set. It replaces the text with a span built from the
     * title instead of changing the text colour.
     */
    @BindingAdapter("colorRes", "title")
    @JvmStatic
    fun colorRes(view: TextView, @ColorRes color: Int, title: String) {
        when (color) {
            // Breaking-news titles get the colour as a background span; every other colour id,
            // non-breaking news included, colours the title text through spannableColor.
            R.color.article_breaking_news -> {
                view.text = title.spannableBackground(view.context.getColorCompat(color))
            }
            R.color.article_non_breaking_news -> {
                view.text = title.spannableColor(view.context.getColorCompat(color))
            }
            else -> {
                view.text = title.spannableColor(view.context.getColorCompat(color))
            }
        }
    }

    /**
     * With requireAll = false a layout may set any subset of the four margins, and the unset ones
     * arrive as null.
     */
    @BindingAdapter(
        value = ["android:layout_marginLeft", "android:layout_marginTop", "android:layout_marginRight",
            "android:layout_marginBottom"],
        requireAll = false
    )
    @JvmStatic
    fun setMargins(view: View, marginLeft: Int?, marginTop: Int?, marginRight: Int?, marginBottom: Int?) {
        val p = view.layoutParams
        if (p is ViewGroup.MarginLayoutParams) {
            // Given values are converted from dp through dp2px, while a null side keeps its
            // current pixel margin. For example, only layout_marginTop = 8 changes the top margin
            // alone. Views whose layout params are not MarginLayoutParams are left untouched.
            p.setMargins(
                if (marginLeft != null) view.context.dp2px(marginLeft) else p.leftMargin,
                if (marginTop != null) view.context.dp2px(marginTop) else p.topMargin,
                if (marginRight != null) view.context.dp2px(marginRight) else p.rightMargin,
                if (marginBottom != null) view.context.dp2px(marginBottom) else p.bottomMargin
            )
        }
    }

    @BindingAdapter("onScrollChangeListener")
    @JvmStatic
    fun setOnScrollChangeListener(recycler: RecyclerView, onScrollChangeListener: View.OnScrollChangeListener?) {
        // A null listener leaves any existing listener in place rather than clearing it.
        onScrollChangeListener?.let { recycler.setOnScrollChangeListener(it) }
    }

    @BindingAdapter("hasFixedSize")
    @JvmStatic
    fun setRecyclerHasFixedSize(recycler: RecyclerView, value: Boolean?) {
        // Null counts as false.
        recycler.setHasFixedSize(value == true)
    }

    @BindingAdapter("onFullScreenClick")
    @JvmStatic
    fun setFullScreenClickListener(exoView: PlayerView, onClickListener: View.OnClickListener?) {
        // The fullscreen icon is looked up inside the controller view. A null listener leaves the
        // icon's current click handler as it was.
        onClickListener?.let {
            exoView.findViewById<FrameLayout>(R.id.exo_controller)
                .findViewById<ImageView>(R.id.exo_fullscreen_icon)
                .setOnClickListener(it)
        }
    }

    @BindingAdapter("withHrefHandled")
    @JvmStatic
    fun withHrefHandled(view: TextView, linkClickedListener: LinkClickedListener) {
        // Each bind installs a new movement method. Returning true marks the click as handled, so
        // the link is passed only to linkClickedListener and is not opened by default.
        val movementMethod = BetterLinkMovementMethod.newInstance().apply {
            setOnLinkClickListener { _, url ->
                linkClickedListener.onLinkClicked(url)
                true
            }
        }

        view.movementMethod = movementMethod
    }

}
