/*
 * Receives the banner data that AppLinkPresenter fetches for a banner id.
 */
package com.norsania.norsania.presentation.deeplink;

import com.norsania.norsania.model.campaign.BannerData;
import com.norsania.norsania.presentation.BaseView;

public interface AppLinkView extends BaseView {
    void onBannerUrl(BannerData bannerData);
}
