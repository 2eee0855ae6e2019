package com.norsania.norsania.ui.widget.recycler;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Decorates the gaps between items on a RecyclerView for GRID format
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Offset in pixels applied to both the left and right of matching items.
     */
    private int spacing;

    /**
     * @param spacing horizontal spacing applied on each side of the item
     */
    public GridSpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Returns NO_POSITION for a view that is being removed, and the adapter must be set, or
        // the lookups below fail.
        int position = parent.getChildAdapterPosition(view);

        // only item view types 3 and 4 get the spacing
        if (parent.getAdapter().getItemViewType(position) == 3 || parent.getAdapter().getItemViewType(position) == 4) {

            outRect.left = spacing;
            outRect.right = spacing;

            // Vertical gaps are left to the items themselves; only horizontal spacing is applied.
            outRect.top = 0;
            outRect.bottom = 0;
        }

    }
}
