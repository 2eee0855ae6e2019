/*
 * Callbacks a campaign presenter uses to fill its screen: loading a campaign by id, detail, image
 * and category tree, showing or hiding sharing and the delivery claims, and an ad banner.
 * onSetupAdView receives both the banner container and its PublisherAdView.
 */
package com.norsania.norsania.presentation.campaign;

import android.widget.LinearLayout;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.norsania.norsania.model.campaign.CampaignDataDetail;
import com.norsania.norsania.model.category.CampaignCategoryTree;
import com.norsania.norsania.presentation.BaseView;

public interface CampaignView extends BaseView{

    void setCampaign(int campaignId);

    void onErrorCampaignNotExist();

    void setUICampaignDetail(CampaignDataDetail campaignDataDetail);

    void hideShared();

    void showShared();

    void setupImage(CampaignDataDetail campaignDataDetail);

    void setupExpandableListView(CampaignCategoryTree categoriesTree);

    void setEstimateDeliveryClaim(String claimMessage);

    void hideEstimateDeliveryClaim();

    void showAlternativeEstimateDeliveryClaim();

    void onShowAd();

    void onHideAd();

    void onSetupAdView(LinearLayout containerBanner, PublisherAdView advertBanner);

}
