package net.zenvevik.frameplayer.player

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.TextureView

/**
 * A [TextureView] that a player draws into. It sizes itself to fit the video's aspect ratio
 * within the space it is given.
 */
class VideoTextureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextureView(context, attrs), VideoDisplay {

    private var aspectRatio = 0f

    override fun setAspectRatio(aspectRatio: Float) {
        if (this.aspectRatio != aspectRatio) {
            this.aspectRatio = aspectRatio
            requestLayout()
        }
    }

    /**
     * Paints the last frame over in black. The texture cannot be drawn on while a player still
     * renders into it, so then nothing happens.
     */
    override fun clear() {
        val canvas = lockCanvas() ?: return
        canvas.drawColor(Color.BLACK)
        unlockCanvasAndPost(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (aspectRatio <= 0f || measuredWidth == 0 || measuredHeight == 0) return

        // The side that is too long for the ratio is shortened, so the video keeps its shape.
        var width = measuredWidth
        var height = measuredHeight
        if (width > height * aspectRatio) {
            width = (height * aspectRatio).toInt()
        } else {
            height = (width / aspectRatio).toInt()
        }
        setMeasuredDimension(width, height)
    }
}
