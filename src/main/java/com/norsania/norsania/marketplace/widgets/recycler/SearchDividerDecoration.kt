/*
 * Applies the inherited divider offsets to search rows, except rows that isDecorated flags.
 * getItemOffsets asks isDecorated first. Subclasses build that check from nextItemTypeIs and
 * previousItemTypeIs, which read item types from the SearchAdapter's searchListItems by adapter
 * position. Both helpers need the RecyclerView's adapter to be a SearchAdapter, and both return
 * false for position 0.
 */
package com.norsania.norsania.marketplace.widgets.recycler

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.norsania.norsania.marketplace.view.search.base.SearchAdapter
import com.norsania.norsania.ui.widget.recycler.DividerDecoration

open class SearchDividerDecoration(context: Context) : DividerDecoration(context) {

    public override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // When this is true, the method returns with outRect untouched, so the row gets none of
        // the parent's divider offset.
        if (isDecorated(view, parent))
            return

        super.getItemOffsets(outRect, view, parent, state)
    }

    protected open fun isDecorated(view: View, parent: RecyclerView): Boolean {
        return nextItemTypeIs(3, view, parent)
    }

    protected fun nextItemTypeIs(type: Int, view: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(view)
        if (position != 0) {

            val adapter = parent.adapter as SearchAdapter<*>
            val itemCount = adapter.itemCount

            val nextPosition = position + 1

            // The last position is never checked. With 5 items, position 3 gives nextPosition 4,
            // which equals itemCount - 1, so the method returns false.
            if (nextPosition >= (itemCount - 1))
                return false

            val item = adapter.searchListItems[nextPosition]
            return item.type == type
        }

        return false
    }

    protected fun previousItemTypeIs(type: Int, view: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(view)
        if (position != 0) {

            val adapter = parent.adapter as SearchAdapter<*>
            val previousPosition = position - 1

            if (previousPosition < 0)
                return false

            val item = adapter.searchListItems[previousPosition]
            return item.type == type
        }

        return false
    }

}
