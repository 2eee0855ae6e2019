/*
 * Image view whose measured height is forced to equal its measured width, so it stays square.
 */
package com.norsania.norsania.ui.widget.images;

import com.norsania.norsania.marketplace.widgets.imageviews.LoadedImageView;

import android.content.Context;
import android.util.AttributeSet;

public class LoadedSquareWidthImageView extends LoadedImageView {

    public LoadedSquareWidthImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Super runs first so getMeasuredWidth holds this pass's width; 300 px wide becomes 300 by
        // 300.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Height follows the measured width to keep the view square
        int width = getMeasuredWidth();
        setMeasuredDimension(width, width);
    }
}
