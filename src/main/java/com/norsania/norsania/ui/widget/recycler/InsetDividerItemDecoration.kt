/*
 * Draws list dividers between RecyclerView rows, inset at both ends by a given number of pixels.
 * The constructor reads the theme's listDivider drawable, wraps it in an InsetDrawable whose
 * insets run along the divider, and hands it to the parent decoration. onDraw then places that
 * drawable after each child except the last.
 */
package com.norsania.norsania.ui.widget.recycler

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

class InsetDividerItemDecoration @JvmOverloads constructor(
        context: Context?,
        insetPixels: Int,
        orientation: Int = DividerItemDecoration.VERTICAL) : DividerItemDecoration(context, orientation) {

    /**
     * The inset wrapper built in init. onDraw uses its intrinsic width or height as the divider's
     * thickness.
     */
    private lateinit var divider: Drawable

    private val isHorizontal = orientation == DividerItemDecoration.HORIZONTAL

    init {
        context?.let {
            val styledAttributes = it.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider))
            val listDivider = styledAttributes.getDrawable(0)
            // Horizontal dividers are upright bars, so their inset goes at the top and bottom.
            // Vertical dividers are flat lines, so theirs goes left and right. For example,
            // insetPixels 16 on a vertical list leaves 16 px blank at each end of every line.
            if (orientation == DividerItemDecoration.HORIZONTAL) {
                divider = InsetDrawable(listDivider, 0, insetPixels, 0, insetPixels)

            } else {
                divider = InsetDrawable(listDivider, insetPixels, 0, insetPixels, 0)
            }
            // Recycling after the drawable has been read returns the typed array for reuse.
            styledAttributes.recycle()
            setDrawable(divider)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The padded width bounds each line in a vertical list, and the insets shrink it further
        // inside those bounds.
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        if (isHorizontal) {
            val top = parent.paddingTop
            val bottom = parent.height - parent.paddingBottom
            // Stopping at childCount - 1 leaves no bar after the final item. Each bar starts at
            // the child's right edge plus its right margin.
            for (i in 0 until parent.childCount - 1) {
                val child = parent.getChildAt(i)
                val params = child.layoutParams as RecyclerView.LayoutParams
                val dividerLeft = child.right + params.rightMargin
                divider.setBounds(dividerLeft, top, dividerLeft + divider.intrinsicWidth, bottom)
                divider.draw(canvas)
            }
            return
        }

        // No divider is drawn below the last child
        for (i in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(i)

            val params = child.layoutParams as RecyclerView.LayoutParams

            // The line starts just past the child's bottom margin.
            val top = child.bottom + params.bottomMargin
            val bottom = top + divider.intrinsicHeight

            divider.setBounds(left, top, right, bottom)
            divider.draw(canvas)
        }
    }
}
