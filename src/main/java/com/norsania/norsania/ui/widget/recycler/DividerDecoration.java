/*
 * Draws a drawable divider after each visible child of a RecyclerView that uses a
 * LinearLayoutManager, and reserves room for it. The constructor reads the theme's listDivider
 * drawable and an optional side inset. getItemOffsets then leaves a gap after every item, sized by
 * the drawable's intrinsic height for vertical lists or its width for horizontal ones. onDraw
 * paints the divider into that gap, checking the layout manager's orientation again on each call.
 * Subclasses can replace mDivider and reuse the orientation lookup.
 */
package com.norsania.norsania.ui.widget.recycler;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.IntDef;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsania.norsania.utils.UtilsView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Divides a recyclerview using a drawable (with condition that the RecyclerView has a LinearLayoutManager).
 * Uses by default the Parent activity divider attribute but it could be overwritten defining listDivider atribute.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * Theme attributes to resolve; the constructor reads the drawable at index 0.
     */
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    public static final int VERTICAL_LIST = LinearLayoutManager.VERTICAL;

    /**
     * Protected so a subclass can replace it after the super constructor has run; its intrinsic
     * size also drives the offsets in getItemOffsets.
     */
    protected Drawable mDivider;

    /**
     * Pixel inset at both ends of each divider: left and right for vertical lists, top and bottom
     * for horizontal ones.
     */
    private int sideMargin;

    /**
     * MarginType values
     */
    @IntDef({MarginType.NO_MARGIN, MarginType.MARGIN_BIG})
    @Retention(RetentionPolicy.SOURCE)
    public @interface MarginType {
        int NO_MARGIN = 0;
        int MARGIN_BIG = 1;
    }

    public DividerDecoration(Context context) {
        this(context, MarginType.NO_MARGIN);
    }

    /**
     * A marginType other than the two MarginType values leaves sideMargin at 0.
     */
    public DividerDecoration(Context context, int marginType) {
        final TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        mDivider = styledAttributes.getDrawable(0);

        switch (marginType) {
            case MarginType.NO_MARGIN:
                sideMargin = 0;
                break;
            case MarginType.MARGIN_BIG:
                // MARGIN_BIG insets each divider end by the pixel value UtilsView returns for 20
                // in this context.
                sideMargin = (int) UtilsView.convertDpToPixel(20, context);
            default:
                break;
        }

        // Called only after the drawable has been read, because the TypedArray must not be used
        // once recycled.
        styledAttributes.recycle();
    }

    /**
     * A layout manager that is not a LinearLayoutManager fails the cast and is rethrown as
     * IllegalStateException, so both onDraw and getItemOffsets throw for grids of other kinds.
     */
    protected int getOrientation(RecyclerView parent) {
        try {
            LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
            return layoutManager.getOrientation();
        } catch (ClassCastException e) {
            throw new IllegalStateException(
                    "DividerDecoration can only be used with a LinearLayoutManager.", e);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        if (getOrientation(parent) == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            // Example: child bottom 300, bottomMargin 8, intrinsic height 2 gives a divider from
            // 308 to 310; Math.min keeps it above the bottom padding edge.
            final int dividerTop = Math.max(top, child.getBottom() + params.bottomMargin);
            final int dividerBottom = Math.min(bottom, dividerTop + mDivider.getIntrinsicHeight());
            mDivider.setBounds(left + sideMargin, dividerTop, right - sideMargin, dividerBottom);
            mDivider.draw(c);
        }
    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            // Mirrors the vertical case on the x axis: child right 200, rightMargin 0, width 2
            // gives 200 to 202, capped at the right padding edge.
            final int dividerLeft = Math.max(left, child.getRight() + params.rightMargin);
            final int dividerRight = Math.min(right, dividerLeft + mDivider.getIntrinsicWidth());
            mDivider.setBounds(dividerLeft, top + sideMargin, dividerRight, bottom - sideMargin);
            mDivider.draw(c);
        }
    }

    /**
     * Every item, including the last, gets the gap below or to its right, which is where onDraw
     * paints.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (getOrientation(parent) == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }

    /**
     * Same result as getOrientation, exposed under this name for subclasses.
     */
    protected int getRecyclerViewOrientation(RecyclerView parent) {
        return getOrientation(parent);
    }

}
