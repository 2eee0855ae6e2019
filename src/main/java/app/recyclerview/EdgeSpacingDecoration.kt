/*
 * Gives every list item right spacing and only the first item left spacing, so the edge gaps match
 * the gaps between items.
 */
package app.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EdgeSpacingDecoration(private val edgeSpacing: Int) : RecyclerView.ItemDecoration() {
	override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
		outRect.right = edgeSpacing
		// Any other position, including an unresolved one, gets no left offset.
		if (parent.getChildAdapterPosition(view) == 0) {
			outRect.left = edgeSpacing
		} else {
			outRect.left = 0
		}
	}
}
