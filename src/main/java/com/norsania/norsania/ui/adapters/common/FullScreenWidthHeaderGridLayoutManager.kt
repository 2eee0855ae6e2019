/*
 * Grid layout manager in which the item at position 0 spans every column, so a header fills the
 * full width.
 */
package com.norsania.norsania.ui.adapters.common

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

class FullScreenWidthHeaderGridLayoutManager(context: Context, numberOfColumns: Int): GridLayoutManager(context, numberOfColumns) {

    init {
        setNumberOfColumns(numberOfColumns)
    }

    fun setNumberOfColumns(numberOfColumns: Int) {
        spanCount = numberOfColumns
        spanSizeLookup = object : SpanSizeLookup() {

            override fun getSpanSize(position: Int): Int {
                // With 3 columns, position 0 gets span 3 and every later position gets span 1.
                return if (position == POSITION_HEADER) numberOfColumns else 1
            }
        }
    }

    companion object {

        const val POSITION_HEADER = 0
    }
}
