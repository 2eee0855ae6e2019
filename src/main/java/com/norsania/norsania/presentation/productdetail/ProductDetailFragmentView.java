/*
 * Callbacks that the product detail presenter drives for expiry, size recommendation, share
 * visibility and size selection.
 */
package com.norsania.norsania.presentation.productdetail;

public interface ProductDetailFragmentView extends ProductDetailView {

    void goToExpiredProduct();

    void onRecommend(String sizeRecommended);

    void onRecommendFailed(Throwable e);

    void showShared();

    void hideShared();

    void selectSize(String sizeName);
}
