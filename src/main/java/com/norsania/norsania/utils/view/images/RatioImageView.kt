package com.norsania.norsania.utils.view.images

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.request.target

import app.resources3.StyleableAttrIds

/**
 * Image view that keeps a ratio between its sides.
 * The measure type set in xml picks the side taken from the measure spec: 0 takes the width and computes the
 * height as width * ratio, 1 takes the height and computes the width as height * ratio, any other value uses
 * the default measure.
 */
open class RatioImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var measureMode: Int = 0
    private var ratio: Float = 1f

    init {
        context
            .obtainStyledAttributes(attrs, StyleableAttrIds.RatioImageView, 0, 0)
            .run {
                // index 0: measure type, index 1: ratio
                measureMode = getInt(0, measureMode)
                // With base and pbase both 1, the fraction comes back unscaled; if the attribute
                // is missing, the ratio stays at 1.
                ratio = getFraction(1, 1, 1, ratio)
                recycle()
            }
    }

    private fun setRatio(ratio: Float) {
        val errorMessage = "Ratio must be greater than 0"

        // A zero or negative ratio would measure the dependent side as zero or negative, so it
        // throws IllegalArgumentException instead.
        require(ratio > 0) { errorMessage }
        this.ratio = ratio
        // Redraws the view; the new ratio only changes the size when a later measure pass runs.
        invalidate()
    }

    /**
     * The ratio is checked and stored before the request is queued, so a bad ratio throws before
     * any load is started.
     */
    fun loadImage(data: Any?, ratio: Float) {
        setRatio(ratio)

        val imageLoader = SingletonImageLoader.get(context)
        val request = ImageRequest.Builder(context).data(data).target(this)
        request.crossfade(true)
        imageLoader.enqueue(request.build())
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        when (measureMode) {
            //Measure height
            0 -> {
                val width = MeasureSpec.getSize(widthMeasureSpec)
                // The result is truncated toward zero, e.g. width 1080 with ratio 0.5625 gives
                // height 607.
                val height = (width * ratio).toInt()

                setMeasuredDimension(width, height)
            }
            //Measure width
            1 -> {
                val height = MeasureSpec.getSize(heightMeasureSpec)
                // The result is truncated, e.g. height 400 with ratio 1.5 gives width 600. The
                // width spec is ignored here.
                val width = (height * ratio).toInt()

                setMeasuredDimension(width, height)
            }
            //Measure width and height
            else -> {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            }
        }
    }

    companion object

}
