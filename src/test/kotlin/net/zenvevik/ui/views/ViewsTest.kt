/*
 * Robolectric tests that drive two custom views only through their public members: ExEditText
 * through setText, isValid and value, and ZoomableImageView through synthetic MotionEvents, judged
 * by the horizontal scale of its image matrix. zoomableImage builds every view in the same order,
 * drawable then setZoom then measure and layout, so each zoom test starts at scale 10, and touch
 * turns a list of x positions into one event with a finger at each.
 */
package net.zenvevik.ui.views

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.view.MotionEvent
import android.view.MotionEvent.PointerCoords
import android.view.MotionEvent.PointerProperties
import android.view.View.MeasureSpec

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ViewsTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun exEditTextIsValidWhenItHoldsMoreThanBlanks() {
        val field = ExEditText(context)
        assertFalse(field.isValid)
        field.setText("  ")
        assertFalse(field.isValid)
        field.setText(" Fire ")
        assertTrue(field.isValid)
        // value returns the text with its blanks kept, even though blanks alone are not valid.
        assertEquals(" Fire ", field.value)
    }

    /** A 1000x1000 view showing a 100x100 image, so zoom 1 is a scale of 10. */
    private fun zoomableImage() = ZoomableImageView(context).apply {
        setImageDrawable(BitmapDrawable(resources, Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)))
        setZoom(minZoom)
        measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY))
        layout(0, 0, 1000, 1000)
    }

    /**
     * Only MSCALE_X is read, and a fresh 9-value array is filled from the matrix on each access.
     */
    private val ZoomableImageView.scale get() = FloatArray(9).also { imageMatrix.getValues(it) }[Matrix.MSCALE_X]

    /** Sends a touch event at [time] ms with the fingers at the given x positions, all at y 500. */
    private fun ZoomableImageView.touch(action: Int, time: Long, vararg xs: Float) {
        // Pointer ids follow the array index, so the first x given is always pointer 0.
        val properties = Array(xs.size) { PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        val coords = Array(xs.size) { PointerCoords().apply { x = xs[it]; y = 500f; pressure = 1f; size = 1f } }
        onTouchEvent(MotionEvent.obtain(0, time, action, xs.size, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0))
    }

    private fun ZoomableImageView.doubleTap(time: Long) {
        // Each tap lasts 50 ms and the second starts 100 ms after the first ends, both at x 500,
        // the view's centre.
        for ((offset, action) in listOf(0 to MotionEvent.ACTION_DOWN, 50 to MotionEvent.ACTION_UP, 150 to MotionEvent.ACTION_DOWN, 200 to MotionEvent.ACTION_UP)) {
            touch(action, time + offset, 500f)
        }
    }

    @Test
    fun doubleTapZoomsInAndBackOut() {
        val image = zoomableImage()
        assertEquals(10f, image.scale, 0.01f)
        image.doubleTap(0)
        assertEquals(20f, image.scale, 0.01f)
        image.doubleTap(1000)
        assertEquals(10f, image.scale, 0.01f)
    }

    @Test
    fun pinchZoomsUpToTheMaximum() {
        val image = zoomableImage()
        image.touch(MotionEvent.ACTION_DOWN, 0, 300f)
        // Pointer index 1 goes into the action's index bits, so 5 or (1 shl 8) gives 261, the
        // second finger landing.
        image.touch(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 10, 300f, 700f)
        image.touch(MotionEvent.ACTION_MOVE, 20, 250f, 750f)
        image.touch(MotionEvent.ACTION_MOVE, 30, 0f, 1000f)
        // The span between the fingers grows from 400 to 500, then to 1000 px, and the scale
        // reaches 20, which is zoom 2 in this 10-per-zoom setup.
        assertEquals(20f, image.scale, 0.01f)
        image.touch(MotionEvent.ACTION_MOVE, 40, -1500f, 2500f)
        // A 4000 px span stops at scale 40, zoom 4, which the test takes as the maximum.
        assertEquals(40f, image.scale, 0.01f)
    }
}
