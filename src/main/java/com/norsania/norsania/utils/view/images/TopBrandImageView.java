/*
 * Image view that, unlike its sibling classes, takes the ratio from the caller instead of a
 * resource, and passes it unchanged to RatioImageView's loadImage.
 */
package com.norsania.norsania.utils.view.images;

import android.content.Context;
import android.util.AttributeSet;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;

/**
 * Implementación de ratioImageView para LogoTopGridAdapter
 *
 * @see RatioImageView
 */
public class TopBrandImageView extends RatioImageView {
    public TopBrandImageView(Context context) {
        super(context, null);
    }

    public TopBrandImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TopBrandImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Adds no behavior of its own: url and ratio reach RatioImageView as given.
     */
    public void loadImage(String url, float ratio) {
        super.loadImage(url, ratio);
    }

    /**
     * Receives a loaded Glide drawable and does nothing with it.
     */
    public void onResourceReady(GlideDrawable resource) {
    }
}
