/*
 * Single callback through which the intro slider presenter delivers fetched banner campaign data.
 */
package com.norsania.norsania.presentation.login;

import com.norsania.norsania.model.campaign.BannersCampaignData;
import com.norsania.norsania.presentation.BaseView;

public interface IntroSliderView extends BaseView {

    void setupBanners(BannersCampaignData banners);

}
