/*
 * Checks that ProgressFrameLayout and ProgressLinearLayout draw their loading indicator drawable
 * only while loading, centred in the layout, and that they start and stop it as an Animatable.
 * Each layout is measured, laid out and drawn by hand on a bitmap canvas, with Indicator as a fake
 * drawable that counts its draws and records whether it runs.
 */
package net.zenvevik.progresslayouts

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ProgressLayoutTest {

    /** Counts its draws and records whether it runs. */
    private class Indicator : Drawable(), Animatable {
        var draws = 0
        var running = false
        override fun draw(canvas: Canvas) {
            draws++
        }
        /**
         * The 20 × 10 intrinsic size sets the size of the centred bounds checked below.
         */
        override fun getIntrinsicWidth() = 20
        override fun getIntrinsicHeight() = 10
        override fun start() {
            running = true
        }
        override fun stop() {
            running = false
        }
        override fun isRunning() = running
        override fun setAlpha(alpha: Int) = Unit
        override fun setColorFilter(colorFilter: ColorFilter?) = Unit
        /**
         * getOpacity is deprecated but still abstract in Drawable, so it must be overridden.
         */
        @Deprecated("Deprecated in Java")
        override fun getOpacity() = PixelFormat.TRANSLUCENT
    }

    @Test
    fun indicatorIsDrawnCentredOverTheContentOnlyWhileLoading() {
        val context = RuntimeEnvironment.getApplication()
        // Each pair holds a layout and a bound reference to its own setLoading, so one loop covers
        // both classes.
        for ((layout, setLoading) in listOf<Pair<ViewGroup, (Boolean) -> Unit>>(
            ProgressFrameLayout(context).let { it to it::setLoading },
            ProgressLinearLayout(context).let { it to it::setLoading },
        )) {
            val indicator = Indicator()
            (layout as ProgressLayout).loadingIndicatorDrawable = indicator
            // One child gives the layout content to draw beneath the indicator.
            layout.addView(View(context))
            // Exactly 100 × 100, so the expected centre is fixed.
            layout.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY))
            layout.layout(0, 0, 100, 100)
            val canvas = Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888))

            layout.draw(canvas)
            // Not loading yet, so the indicator is not drawn.
            assertEquals(0, indicator.draws)

            setLoading(true)
            layout.draw(canvas)
            assertEquals(1, indicator.draws)
            // Centred on 100 × 100: left (100 − 20) / 2 = 40, top (100 − 10) / 2 = 45, right 60,
            // bottom 55.
            assertEquals(Rect(40, 45, 60, 55), indicator.bounds)
            assertTrue(indicator.running)

            setLoading(false)
            layout.draw(canvas)
            // The count stays at 1, so no draw happens once loading is off.
            assertEquals(1, indicator.draws)
            assertFalse(indicator.running)
        }
    }
}
