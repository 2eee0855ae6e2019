/*
 * Makes an image view whose height always equals its measured width, so it draws as a square sized
 * by the width the parent layout allows.
 */
package com.norsania.norsania.marketplace.widgets.imageviews;

import android.content.Context;
import android.util.AttributeSet;

public class LoadedSquareWidthImageView extends LoadedImageView {

    public LoadedSquareWidthImageView(Context context) {
        super(context);
    }

    public LoadedSquareWidthImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadedSquareWidthImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // The height is replaced after the normal measurement, so only the width spec matters; a
        // view measured 300 px wide becomes 300 by 300 whatever height was asked.
        setMeasuredDimension(width, width);
    }
}
