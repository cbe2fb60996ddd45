package net.zenvevik.observator.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import net.zenvevik.core.util.dp2px

/**
 * A row of dots, one per page, with the current page's dot filled in white and the others dimmed.
 */
class PageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val radius = context.dp2px(3f)
    private val spacing = context.dp2px(8f)

    private var count = 0
    private var position = 0

    fun setupPageIndicator(count: Int, position: Int) {
        this.count = count
        this.position = position
        requestLayout()
        invalidate()
    }

    fun setCurrentPosition(position: Int) {
        if (this.position == position) return
        this.position = position
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val dots = 2 * radius * count + spacing * (count - 1).coerceAtLeast(0)
        val width = dots.toInt() + paddingLeft + paddingRight
        val height = (2 * radius).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The row is centred in the view.
        val dots = 2 * radius * count + spacing * (count - 1).coerceAtLeast(0)
        var x = (width - dots) / 2 + radius
        val y = height / 2f
        for (page in 0 until count) {
            paint.color = if (page == position) Color.WHITE else DIMMED_DOT
            canvas.drawCircle(x, y, radius, paint)
            x += 2 * radius + spacing
        }
    }

    private companion object {
        const val DIMMED_DOT = 0x80FFFFFF.toInt()
    }
}
