/*
 * Keeps the parent's orientation lookup but swaps in a transparent drawable and reserves a fixed
 * gap of size pixels after each item. The gap no longer depends on the drawable's intrinsic size,
 * so items are spaced apart with no visible line.
 */
package com.norsania.norsania.ui.widget.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsania.norsania.R;

public class RelatedProductsDividerDecoration extends DividerDecoration {

    int size;

    public RelatedProductsDividerDecoration(Context context, int marginType, int size) {
        super(context, marginType);
        this.size = size;
        mDivider = context.getResources().getDrawable(R.color.transparent);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The super call still checks the layout manager, and its offsets are then overwritten by
        // size.
        super.getItemOffsets(outRect, view, parent, state);
        if (getRecyclerViewOrientation(parent) == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, this.size);
        } else {
            outRect.set(0, 0, this.size, 0);
        }
    }
}
