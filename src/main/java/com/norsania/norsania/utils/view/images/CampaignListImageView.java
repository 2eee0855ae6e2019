/*
 * Image view for campaign list items. It loads a URL at the single list ratio taken from a
 * fraction resource, through RatioImageView's two-argument loadImage.
 */
package com.norsania.norsania.utils.view.images;

import android.content.Context;
import android.util.AttributeSet;

import com.norsania.norsania.R;

import views.ViewFractions;

/**
 * Implementación de imageview con ratio para imagen de {@link com.norsania.norsania.modules.campaigns.models.CampaignListItem}
 *
 * @see TopBrandImageView
 */

public class CampaignListImageView extends RatioImageView {

    /**
     * Null attributes: no XML attributes apply when the view is built from code.
     */
    public CampaignListImageView(Context context) {
        super(context, null);
    }

    public CampaignListImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public CampaignListImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /**
     * This one-argument overload always supplies the list ratio, so callers pass only the URL.
     */
    public void loadImage(String url) {
        loadImage(url, ViewFractions.getFraction(this, R.fraction.campaign_list_ratio));
    }
}
