package com.norsania.norsania.marketplace.widgets.productGallery

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Page indicator of the product gallery (written for the product list rows: the tree lacked it): a
 * row of dots, one a page, the current one filled dark. Callers set the page count with
 * [setNoOfPages] and move the current dot with [onPageChange]; at most [MAX_VISIBLE_DOTS] dots show,
 * the window following the current page.
 */
class InstaDotView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val dotSize = 6f * density
    private val dotMargin = 4f * density

    private val activePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFF000000.toInt() }
    private val inactivePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFBDBDBD.toInt() }

    private var noOfPages = 0

    /** The page whose dot is filled (0-based). */
    var currentPage = 0
        private set

    fun setNoOfPages(noOfPages: Int) {
        this.noOfPages = noOfPages
        if (currentPage >= noOfPages) currentPage = 0
        requestLayout()
        invalidate()
    }

    fun onPageChange(page: Int) {
        // RecyclerView.NO_POSITION and pages past the end leave the dots as they are.
        if (page < 0 || page >= noOfPages) return
        currentPage = page
        invalidate()
    }

    private fun visibleDots() = minOf(noOfPages, MAX_VISIBLE_DOTS)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val dots = visibleDots()
        val width = if (dots == 0) 0 else (dots * dotSize + (dots - 1) * dotMargin).toInt() + paddingLeft + paddingRight
        val height = dotSize.toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val dots = visibleDots()
        if (dots == 0) return
        // The window of visible dots keeps the current page inside it.
        val first = (currentPage - dots + 1).coerceAtLeast(0).coerceAtMost(noOfPages - dots)
        val total = dots * dotSize + (dots - 1) * dotMargin
        var x = (width - total) / 2f + dotSize / 2f
        val y = height / 2f
        for (i in 0 until dots) {
            val page = first + i
            canvas.drawCircle(x, y, dotSize / 2f, if (page == currentPage) activePaint else inactivePaint)
            x += dotSize + dotMargin
        }
    }

    private companion object {
        const val MAX_VISIBLE_DOTS = 6
    }
}
