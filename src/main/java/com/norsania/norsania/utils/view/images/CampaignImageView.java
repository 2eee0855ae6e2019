/*
 * Image view for a campaign detail image that offers a portrait and a landscape load. Each load
 * reads its aspect ratio from a fraction resource and passes it, with the URL, to the two-argument
 * loadImage inherited from RatioImageView.
 */
package com.norsania.norsania.utils.view.images;

import android.content.Context;
import android.util.AttributeSet;

import com.norsania.norsania.R;

import views.ViewFractions;

/**
 * Implementación de imageview con ratio para imagen de {@link com.norsania.norsania.modules.campaigns.models.CampaignDetail}
 *
 * @see TopBrandImageView
 */

public class CampaignImageView extends RatioImageView {
    /**
     * Passes null attributes, so no XML attributes apply when the view is built from code.
     */
    public CampaignImageView(Context context) {
        super(context, null);
    }

    public CampaignImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public CampaignImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    public void loadImagePortrait(String url) {
        // The ratio is read from resources again on every call, not cached.
        loadImage(url, ViewFractions.getFraction(this, R.fraction.campaign_portrait_ratio));
    }

    public void loadImageLandscape(String url) {
        loadImage(url, ViewFractions.getFraction(this, R.fraction.campaign_landscape_ratio));
    }
}
