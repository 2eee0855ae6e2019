/*
 * Shows an image that can be zoomed with a pinch or a double tap and panned while zoomed.
 * baseMatrix fits the drawable into the view and is rebuilt by fitImage whenever the drawable or
 * the view size changes. zoomMatrix collects the user's scaling and panning, and zoom tracks its
 * total scale. Each gesture edits zoomMatrix and then calls applyMatrix. That method recombines
 * both matrices into drawMatrix, keeps the image over the view at its edges, and hands the result
 * to the view as imageMatrix.
 */
package com.norsania.norsania.ui.widget.images

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target

/**
 * Image view that zooms with a pinch (1x to 3x) or a double tap, and pans while zoomed. At 1x the
 * image is fitted and centred; canScrollHorizontally tells a pager whether a drag pans the image.
 */
class TouchImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * The drawable is mapped by baseMatrix first and then by zoomMatrix; drawMatrix holds that
     * product and is the matrix actually drawn.
     */
    private val baseMatrix = Matrix()
    private val zoomMatrix = Matrix()
    private val drawMatrix = Matrix()
    /**
     * The user's scale relative to the fit; it is kept equal to zoomMatrix's scale and stays
     * between MIN_ZOOM and MAX_ZOOM.
     */
    private var zoom = 1f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Example: zoom 2.5 with scaleFactor 1.4 gives 3.5, which is capped to 3; factor is
            // then 1.2, so zoomMatrix grows by exactly as much as zoom did.
            val target = (zoom * detector.scaleFactor).coerceIn(MIN_ZOOM, MAX_ZOOM)
            val factor = target / zoom
            zoom = target
            zoomMatrix.postScale(factor, factor, detector.focusX, detector.focusY)
            applyMatrix()
            return true
        }
    })

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (zoom <= MIN_ZOOM) return false
            // The distances are the old position minus the new one, so negating them moves the
            // image with the finger.
            zoomMatrix.postTranslate(-distanceX, -distanceY)
            applyMatrix()
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            // Any zoom above 1x goes back to the fit; at 1x the image zooms to 2x around the
            // tapped point.
            if (zoom > MIN_ZOOM) {
                zoom = MIN_ZOOM
                zoomMatrix.reset()
            } else {
                zoom = DOUBLE_TAP_ZOOM
                zoomMatrix.postScale(DOUBLE_TAP_ZOOM, DOUBLE_TAP_ZOOM, e.x, e.y)
            }
            applyMatrix()
            return true
        }
    })

    init {
        // MATRIX makes the view draw with imageMatrix as it is set, instead of applying a fit of
        // its own.
        scaleType = ScaleType.MATRIX
    }

    fun loadImage(url: String?) {
        val request = ImageRequest.Builder(context).data(url).target(this).build()
        // The loaded image arrives through setImageDrawable, so every new image starts fitted at
        // 1x.
        SingletonImageLoader.get(context).enqueue(request)
    }

    override fun setImageDrawable(drawable: android.graphics.drawable.Drawable?) {
        super.setImageDrawable(drawable)
        fitImage()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The drawable and the view size can arrive in either order, so both trigger a fit;
        // fitImage does nothing until it has both.
        fitImage()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        // Both detectors see every event, and returning true keeps the rest of the gesture coming
        // to this view.
        return true
    }

    override fun canScrollHorizontally(direction: Int): Boolean {
        if (zoom <= MIN_ZOOM) return false
        val bounds = imageBounds() ?: return false
        // Example: zoomed bounds from -200 to 1100 in a 1000-wide view can still pan in both
        // directions; once left reaches 0, a leftward drag belongs to the parent.
        return if (direction < 0) bounds.left < 0f else bounds.right > width
    }

    /** Fits the image in the view at 1x, centred, and drops any zoom. */
    private fun fitImage() {
        val d = drawable ?: return
        // An unmeasured view, or a drawable with no intrinsic size (reported as -1), leaves
        // nothing to fit yet.
        if (width == 0 || height == 0 || d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0) return
        baseMatrix.setRectToRect(
            RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat()),
            RectF(0f, 0f, width.toFloat(), height.toFloat()),
            Matrix.ScaleToFit.CENTER
        )
        zoom = MIN_ZOOM
        zoomMatrix.reset()
        applyMatrix()
    }

    /** Keeps the zoomed image over the view (no gap at an edge while it is larger than the view). */
    private fun applyMatrix() {
        drawMatrix.set(baseMatrix)
        drawMatrix.postConcat(zoomMatrix)
        imageBounds()?.let { b ->
            val dx = when {
                b.width() <= width -> (width - b.width()) / 2f - b.left
                b.left > 0f -> -b.left
                b.right < width -> width - b.right
                else -> 0f
            }
            val dy = when {
                b.height() <= height -> (height - b.height()) / 2f - b.top
                b.top > 0f -> -b.top
                b.bottom < height -> height - b.bottom
                else -> 0f
            }
            // The correction is also stored in zoomMatrix, so later gestures start from the
            // corrected position.
            zoomMatrix.postTranslate(dx, dy)
            drawMatrix.postTranslate(dx, dy)
        }
        imageMatrix = drawMatrix
    }

    private fun imageBounds(): RectF? {
        val d = drawable ?: return null
        val rect = RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat())
        // The bounds come from the current drawMatrix, which is why applyMatrix sets drawMatrix
        // before asking for them.
        drawMatrix.mapRect(rect)
        return rect
    }

    private companion object {
        const val MIN_ZOOM = 1f
        const val MAX_ZOOM = 3f
        const val DOUBLE_TAP_ZOOM = 2f
    }
}
