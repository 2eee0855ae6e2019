/*
 * Builds the intents that open ProductDetailActivity from a product bean, carrying product,
 * category, campaign and position data as string-keyed extras. One overload takes the campaign
 * from the bean, sets the section to Productos and sets the catalog flag. The other takes an
 * explicit campaign key, sets the section to Escaparate and the most-wanted flag, and looks up the
 * subtitle in EscaparateData. The keys are literal strings, so the activity must read the same
 * names.
 */
package com.norsania.norsania.helpers;

import android.content.Context;
import android.content.Intent;

import com.norsania.norsania.app.SectionParent;
import com.norsania.norsania.model.EscaparateData;
import com.norsania.norsania.model.campaign.SectionElementCampaign;
import com.norsania.norsania.model.common.CommonProductDataBean;
import com.norsania.norsania.ui.common.ProductDetailActivity;
import com.norsania.norsania.utils.Utils;

public final class IntentHelper {

    /**
     * Here the subtitle is always the product's brand name, and the campaign key is the one stored
     * on the bean.
     */
    public static Intent createProductDetailsIntent(Context context, CommonProductDataBean productDataBean, int productPosition, int carouselProductPosition) {
        Intent i = new Intent(context, ProductDetailActivity.class);
        i.putExtra("PARAM_CAMPAIGN_PK", productDataBean.getCampaignOrigin());
        i.putExtra("PARAM_CATEGORY_PK", productDataBean.getCategory());
        i.putExtra("PARAM_PRODUCT_PK", productDataBean.getPk());
        i.putExtra("PARAM_POSITION_PK", productPosition);
        i.putExtra("PARAM_SUBTITLE", productDataBean.getBrandName());
        i.putExtra("PARAM_PRODUCT_NAME", Utils.removeBRs(productDataBean.getName()));
        i.putExtra("sectionParent", SectionParent.Productos);
        i.putExtra("PARAM_IS_CATALOG", true);
        i.putExtra("PARAM_CAROUSEL_POSITION", carouselProductPosition);
        return i;
    }

    /**
     * PARAM_IS_CATALOG is not put here, so the receiving activity gets its default for that extra.
     */
    public static Intent createProductDetailsIntent(Context context, CommonProductDataBean productDataBean, int productPosition, int campaignPK, boolean fromMostWanted, int carouselPosition) {
        Intent i = new Intent(context, ProductDetailActivity.class);
        i.putExtra("PARAM_CAMPAIGN_PK", campaignPK);
        i.putExtra("PARAM_CATEGORY_PK", productDataBean.getCategory());
        i.putExtra("PARAM_PRODUCT_PK", productDataBean.getPk());
        i.putExtra("PARAM_POSITION_PK", productPosition);
        i.putExtra("PARAM_IS_MOST_WANTED", fromMostWanted);
        i.putExtra("PARAM_CAROUSEL_POSITION", carouselPosition);
        // When no campaign matches campaignPK, PARAM_SUBTITLE is left out of the intent rather
        // than set to null, so the receiver sees its default subtitle.
        SectionElementCampaign elementCampaign = EscaparateData.Instance.getCampaignDataBeanFromPK(campaignPK);
        String productName = productDataBean.getName();
        if (elementCampaign != null) {
            i.putExtra("PARAM_SUBTITLE", elementCampaign.getName());
        }
        i.putExtra("PARAM_PRODUCT_NAME", Utils.removeBRs(productName));
        i.putExtra("sectionParent", SectionParent.Escaparate);
        return i;
    }
}
