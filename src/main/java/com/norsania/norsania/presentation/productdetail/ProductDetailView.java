/*
 * Declares the screen callbacks a product detail presenter drives, on top of those in
 * ProductDetailBaseView. They cover ad placement and visibility, estimated delivery messages for
 * the regular, marketplace and claim cases, and popups. They also deliver the recommended
 * products, the basket summary and the reopenable orders.
 */
package com.norsania.norsania.presentation.productdetail;

import android.widget.LinearLayout;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.norsania.norsania.model.basket.OrdersToReopenData;
import com.norsania.norsania.model.basket.mycart.MyCartSummaryData;
import com.norsania.norsania.model.product.detail.ProductDetail;

import java.util.List;

public interface ProductDetailView extends ProductDetailBaseView {

    void setupAdView(LinearLayout layoutAdContainer, PublisherAdView adView);

    void showAd();

    void hideAd();

    void showEstimatedDelivery(String text);

    /**
     * colored is passed through for the view to decide how the marketplace delivery text is
     * styled.
     */
    void showEstimatedDeliveryMarketPlace(String text, boolean colored);

    void showClaimEstimatedDeliveryFTB(String text);

    void hideEstimatedDelivery();

    void showPopup(String message);

    void onOrderReopened();

    void onRecommendedProductsLoaded(List<ProductDetail> mRelatedProductDataBeen);

    void showErrorItemsInMarketplace();

    void onBasketSummaryLoaded(MyCartSummaryData response);

    void onReopenOrdersLoaded(OrdersToReopenData response);

}
