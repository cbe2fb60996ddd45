package net.zenvevik.progresslayouts

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A FrameLayout that shows its [loadingIndicatorDrawable] over its children while loading.
 */
open class ProgressFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ProgressLayout {

    private val indicator = LoadingIndicator(this)

    override var loadingIndicatorDrawable: Drawable? by indicator::drawable

    fun setLoading(loading: Boolean) {
        indicator.loading = loading
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        indicator.draw(canvas)
    }

    // super first: it may run from the super constructor, before the indicator exists
    override fun verifyDrawable(who: Drawable) = super.verifyDrawable(who) || who === indicator.drawable
}
