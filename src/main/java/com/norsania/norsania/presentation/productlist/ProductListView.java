/*
 * Lists what a product-list screen must provide to ProductListPresenter. This covers loading and
 * filter state, adding products, the title bar, the delivery-claim variants, the ad banner, and
 * the incompatible-basket message.
 */
package com.norsania.norsania.presentation.productlist;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.norsania.norsania.model.common.CommonProductDataBean;
import com.norsania.norsania.presentation.BaseView;

import java.util.List;

public interface ProductListView extends BaseView {

    void setLoadingProgressVisibility(boolean isVisible);

    void setFilterEnabled(boolean enabled);

    void addProducts(List<CommonProductDataBean> products);

    void updateCartItemsNumber(boolean forceRefresh);

    void setTitleBarInfo(String mainTitle, String subTitle, int totalProducts);

    /**
     * The presenter always passes "" as maxDiscount.
     */
    void setEstimateDeliveryClaim(String deliveryDate, String maxDiscount);

    void setEstimateDeliveryClaimFTB(String deliveryDate);

    void hideEstimateDeliveryClaim();

    void setupAdView(PublisherAdView adView);

    void showAd();

    void hideAd();

    /**
     * The presenter checks this to hide the estimated delivery claim on service screens.
     */
    boolean isService();

    void showErrorItemsInMarketplace();
}
