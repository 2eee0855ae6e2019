/*
 * Image view for the premium home banner. Its one-argument loadImage reads the banner ratio from a
 * fraction resource and hands it, with the URL, to RatioImageView.
 */
package com.norsania.norsania.utils.view.images;

import android.content.Context;
import android.util.AttributeSet;

import com.norsania.norsania.R;

import views.ViewFractions;

/**
 * Implementación de imageview con ratio para imagen de banner en HomePremiumFragment
 *
 * @see TopBrandImageView
 */

public class PremiumBannerImageView extends RatioImageView {
    /**
     * Built from code, with no attribute set.
     */
    public PremiumBannerImageView(Context context) {
        super(context, null);
    }

    public PremiumBannerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PremiumBannerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void loadImage(String url) {
        // The ratio is looked up on each call rather than stored in a field.
        loadImage(url, ViewFractions.getFraction(this, R.fraction.banner_premium_ratio));
    }
}
