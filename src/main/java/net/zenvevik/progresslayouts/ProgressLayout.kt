package net.zenvevik.progresslayouts

import android.graphics.Canvas
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View

/**
 * A layout that draws a loading indicator over its content while it is loading.
 */
interface ProgressLayout {
    /**
     * The indicator drawn centred at its intrinsic size (or filling the layout when it has none);
     * an [Animatable] one runs only while shown.
     */
    var loadingIndicatorDrawable: Drawable?
}

/**
 * The loading state and indicator of a progress layout [view]. The view draws it after its
 * children and accepts it in verifyDrawable, so an animated indicator redraws the view.
 */
internal class LoadingIndicator(private val view: View) {

    var drawable: Drawable? = null
        set(value) {
            field?.let { hide(it) }
            field = value
            value?.callback = view
            if (loading && value != null) show(value)
            view.invalidate()
        }

    var loading = false
        set(value) {
            if (field == value) return
            field = value
            drawable?.let { if (value) show(it) else hide(it) }
            view.invalidate()
        }

    private fun show(drawable: Drawable) {
        (drawable as? Animatable)?.start()
    }

    private fun hide(drawable: Drawable) {
        (drawable as? Animatable)?.stop()
    }

    fun draw(canvas: Canvas) {
        val drawable = drawable?.takeIf { loading } ?: return
        val width = drawable.intrinsicWidth.takeIf { it >= 0 } ?: view.width
        val height = drawable.intrinsicHeight.takeIf { it >= 0 } ?: view.height
        val left = (view.width - width) / 2
        val top = (view.height - height) / 2
        drawable.setBounds(left, top, left + width, top + height)
        drawable.draw(canvas)
    }
}
