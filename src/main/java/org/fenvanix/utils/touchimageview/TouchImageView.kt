package org.fenvanix.utils.touchimageview

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view the user zooms with two fingers: the image scales about the fingers' focus, from
 * its fitted size up to [MAX_SCALE] times that.
 */
class TouchImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {

    var currentZoom = 1f
        private set

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val factor = (currentZoom * detector.scaleFactor).coerceIn(1f, MAX_SCALE) / currentZoom
            currentZoom *= factor
            // The fitted matrix is taken over once, then each step scales it further.
            val matrix = Matrix(imageMatrix)
            scaleType = ScaleType.MATRIX
            imageMatrix = matrix.apply { postScale(factor, factor, detector.focusX, detector.focusY) }
            return true
        }
    })

    init {
        scaleType = ScaleType.FIT_CENTER
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        return true
    }

    private companion object {
        const val MAX_SCALE = 4f
    }
}
