package com.norsania.norsania.utils.view.images;

import android.content.Context;
import android.util.AttributeSet;

import com.norsania.norsania.R;

/**
 * Implementación de imageview con ratio para imagen de banner en HomePremiumFragment
 *
 * @see TopBrandImageView
 */

public class PremiumBannerImageView extends RatioImageView {
    public PremiumBannerImageView(Context context) {
        super(context);
    }

    public PremiumBannerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PremiumBannerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void loadImage(String url) {
        // Callers pass only the URL; the banner ratio is always taken from banner_premium_ratio.
        loadImageWithRatio(url, getRatioFromFraction(R.fraction.banner_premium_ratio));
    }
}
