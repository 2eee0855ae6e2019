/*
 * Drives the product detail screen. It caches a product, its campaign and its sizes from the
 * ProductsData singleton, then runs manager calls through executeWithProgressDialog or
 * executeSilently and forwards each result to the ProductDetailFragmentView. setProduct must run
 * before the methods that read the cached product, campaign or sizes, such as
 * getEstimatedDelivery, recommendSize and onSizeRecommended. The size recommended by the fit
 * service or set by the screen is kept in sizeRecommended and sent with every add-to-cart request.
 * A successful add feeds several trackers, then reloads the basket summary and silently refreshes
 * the header data.
 */
package com.norsania.norsania.presentation.productdetail;

import android.content.Context;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.norsania.norsania.R;
import com.norsania.norsania.extensions.ResourcesExtensionsKt;
import com.norsania.norsania.helpers.AdsHelper;
import com.norsania.norsania.manager.AdsManager;
import com.norsania.norsania.manager.BasketManager;
import com.norsania.norsania.manager.FitAnalyticsManager;
import com.norsania.norsania.manager.MemberManager;
import com.norsania.norsania.manager.MyAccountManager;
import com.norsania.norsania.manager.ProductDetailManager;
import com.norsania.norsania.marketplace.utils.BasketSharedHelper;
import com.norsania.norsania.model.campaign.TypologyCampaign;
import com.norsania.norsania.model.member.MemberData;
import com.norsania.norsania.model.v2.ProductsData;
import com.norsania.norsania.model.v2.product.CampaignBean;
import com.norsania.norsania.model.v2.product.ProductBean;
import com.norsania.norsania.model.v2.product.SizeData;
import com.norsania.norsania.presentation.BasePresenter;
import com.norsania.norsania.track.GATrack;
import com.norsania.norsania.track.NorsaniaTrack;
import com.norsania.norsania.tracking.Watson;
import com.norsania.norsania.tracking.model.CartData;
import com.norsania.norsania.tracking.trackers.firebase.Utils;
import com.norsania.norsania.ui.common.date.DateFormatter;
import com.norsania.norsania.utils.ABTestManager;
import com.norsania.norsania.utils.L;
import com.norsania.norsania.utils.rx.LifeCycleObserver;
import com.norsania.norsania.ws.errors.ErrorException;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class ProductDetailPresenter extends BasePresenter<ProductDetailFragmentView> {

    public static final String TAG = "ProductDetailPresenter";

    @Inject
    Context mContext;

    @Inject
    BasketManager mBasketManager;

    @Inject
    MemberManager mMemberManager;

    @Inject
    MyAccountManager mAccountManager;

    @Inject
    ProductDetailManager mProductDetailManager;

    @Inject
    FitAnalyticsManager mFitAnalyticsManager;

    @Inject
    ABTestManager mABTestManager;

    @Inject
    DateFormatter dateFormatter;

    private List<SizeData> mSizesData;
    private ProductBean mProduct;
    private CampaignBean mCampaignData;
    /**
     * Holds the last size from the fit service or the screen. It is null after a failed
     * recommendation and is passed as-is to addProduct.
     */
    private String sizeRecommended;

    @Inject
    ProductDetailPresenter() {
        super("/app/fittingroom");
    }

    /**
     * Campaign and sizes load only when the product is found, so for an unknown id they keep
     * whatever a previous call stored.
     */
    public void setProduct(int productID) {
        mProduct = ProductsData.Instance.getProductData(productID);

        if (mProduct != null) {
            mCampaignData = ProductsData.Instance.getCampaignById(mProduct.getCampaignID());
            mSizesData = ProductsData.Instance.getSizesByProductId(productID);
        }
    }

    public List<SizeData> getSizeData(){
        return mSizesData;
    }

    /**
     * Exactly one of showAd or hideAd reaches the view on each call.
     */
    public void showAd() {
        boolean isAdActive = AdsManager.INSTANCE.shouldShowAd(82);
        if (isAdActive) {
            getView().showAd();
        }else {
            getView().hideAd();
        }
    }

    /**
     * Tablets, as judged by isTablet on the resources, get the tablet ad unit at LEADERBOARD size;
     * other devices get the phone ad unit at LARGE_BANNER size. The banner is wrapped in a
     * vertical LinearLayout, and both the wrapper and the banner go to the view.
     */
    public void setupAdView() {

        boolean isTablet = ResourcesExtensionsKt.isTablet(mContext.getResources());

        String productDetailBannerId;
        AdSize adSize;

        if (isTablet) {
            productDetailBannerId = mContext.getString(R.string.product_detail_banner_tablet_ad_unit_id);
            adSize = com.google.android.gms.ads.AdSize.LEADERBOARD;
        } else {
            productDetailBannerId = mContext.getString(R.string.product_detail_banner_ad_unit_id);
            adSize = com.google.android.gms.ads.AdSize.LARGE_BANNER;
        }

        PublisherAdView publisherAdView = AdsHelper.getNewPublisherAd(mContext, adSize, productDetailBannerId);
        LinearLayout container = new LinearLayout(mContext);
        container.setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );

        // The margin dimension is rounded to whole pixels because setMargins takes ints; for
        // example, 12.6 px becomes 13, applied above and below the ad with no side margins.
        int marginAd = Math.round(mContext.getResources().getDimension(R.dimen.escaparate_campaigns_margin_ad));
        params.setMargins(0, marginAd, 0, marginAd);
        container.addView(publisherAdView, params);

        getView().setupAdView(container, publisherAdView);
    }

    /**
     * The request carries the current sizeRecommended. isFromList and isFromSection are not sent
     * to the basket; they are used only for tracking in onProductAdded after success, while
     * failures go to onProductAddedError.
     */
    public void addProduct(final int productID, final int quantity, final boolean isFromList, final boolean isFromSection) {
        executeWithProgressDialog(mBasketManager.addProduct(productID, quantity, "10", sizeRecommended),
                result -> {
                    onProductAdded(quantity, isFromList, isFromSection);
                },
                this::onProductAddedError);
    }

    /**
     * Only a success handler is supplied; it passes the reopenable orders for the campaign to the
     * view.
     */
    public void getOrdersToReopen(int campaignID) {
        executeWithProgressDialog(mBasketManager.getOrdersToReopen(campaignID),
                ordersToReopenData -> ((ProductDetailFragmentView) getView()).onReopenOrdersLoaded(ordersToReopenData));

    }

    /**
     * flatMap reopens the order only after the order fetch emits, so a failed fetch means no
     * reopen. The fetched order itself is not used.
     */
    public void reopenOrder(long orderId) {
        executeWithProgressDialog(mAccountManager.getOrder(orderId).flatMap(
                orderDetailBean -> mAccountManager.reopenOrder(orderId)
        ), result -> {
            getView().onOrderReopened();
        });
    }

    /**
     * Picks one of four delivery displays. Service campaigns hide it, and non-SeltaRia typologies
     * show the marketplace variant with the permanent-offer flag. Otherwise member data decides:
     * showClaimEstimatedDeliveryFTB when the member has no addresses, and the plain date when they
     * have addresses or the lookup fails.
     */
    public void getEstimatedDelivery() {

        if (mProduct == null) {
            return;
        }

        final String estimateDeliveryDate = dateFormatter.format(mCampaignData.getDeliveryDate());

        if (TypologyCampaign.isService(mCampaignData.getType())) {
            getView().hideEstimatedDelivery();
            return;
        }

        if (!TypologyCampaign.isSeltaRia(mCampaignData.getTypology())) {
            getView().showEstimatedDeliveryMarketPlace(estimateDeliveryDate, mCampaignData.isPermanentOffer());
            return;
        }

        // Observing on the Android main thread lets the callbacks below update the view from the
        // UI thread.
        mMemberManager.getMemberData().observeOn(AndroidSchedulers.mainThread()).compose(getLifecycleProvider()).subscribe(new LifeCycleObserver<MemberData>() {
            @Override
            public void onError(Throwable e) {
                // A failed member lookup still shows the plain date, and the error is logged under
                // TAG.
                ProductDetailPresenter.this.getView().showEstimatedDelivery(estimateDeliveryDate);
                L.LOGE(TAG, "Error getEstimatedDelivery", e);
            }

            @Override
            public void onNext(MemberData memberData) {
                if (!memberData.hasAddresses()) {
                    ProductDetailPresenter.this.getView().showClaimEstimatedDeliveryFTB(estimateDeliveryDate);
                } else {
                    ProductDetailPresenter.this.getView().showEstimatedDelivery(estimateDeliveryDate);
                }
            }
        });
    }

    private void getBasketSummary() {
        executeWithProgressDialog(mBasketManager.getBasketSummary(),
                myCartSummaryData -> {
                    getView().onBasketSummaryLoaded(myCartSummaryData);
                });
    }

    private void updateHeaderDataCache() {
        executeSilently(mAccountManager.getHeaderData(true));
    }

    private void onProductAdded(int quantity, boolean isFromList, boolean isFromSection) {

        // Tracking needs the cached product, but the basket summary and header refresh below run
        // either way.
        if (mProduct != null) {

            GATrack.Instance.trackAddToCartFromProductPage(mProduct, quantity);

            final CartData cartData;

            String itemListName;
            String itemListType;

            // For example, campaign 12, category 3 and product 45 give type PDP and name
            // /campaign/12/category/3/product/45. Campaign 0 gives LegacyCatalogPDP and
            // /catalog/shopwindow/category/3/product/45.
            if(mProduct.getCampaignID() != 0) {
                itemListType = "PDP";
                itemListName = String.format("/campaign/%s/category/%s/product/%s", mProduct.getCampaignID(), mProduct.getCategoryPk(), mProduct.getId());
            }
            else {
                itemListType = "LegacyCatalogPDP";
                itemListName = String.format("/catalog/shopwindow/category/%s/product/%s", mProduct.getCategoryPk(), mProduct.getId());
            }

            int currentStock = ProductsData.Instance.getQuantityByProductId(mProduct.getId());

            String sku = ProductsData.Instance.getSku(mProduct.getId());

            String listType = Utils.createFirebaseItemListType(false, isFromList, isFromSection, mProduct.getCampaignID() != 0);
            cartData = CartData.Factory.createFlashCartData(mProduct,
                    sku, "addToCart", itemListType, itemListName, quantity, currentStock, listType);
            Watson.trackAddToCart(cartData, false);

            NorsaniaTrack.Instance.onAddedToCart(String.valueOf(mProduct.getId()), mProduct.getPvs(), quantity);
        }

        getBasketSummary();
        updateHeaderDataCache();
    }

    /**
     * Only an ErrorException contributes its message as the tracked code; any other failure is
     * tracked with an empty code.
     */
    private void onProductAddedError(Throwable error) {
        String errorCode = "";
        if (error instanceof ErrorException) {
            errorCode = error.getMessage();
        }
        GATrack.Instance.trackAddToCartError(errorCode);
    }

    /**
     * On success, related products are requested before the view gets the product. Any failure
     * triggers the expiry check instead. The A/B images flag is passed into processing.
     */
    public void getProductDetail(long productID) {
        executeWithProgressDialog(mProductDetailManager.processProductDetail(productID, mABTestManager.isTestABImages()),
                productDetail -> {
                    getRecommendedProducts(productID);
                    getView().onProductDetailLoaded(productDetail.getProduct());
                },
                throwable -> {
                    checkIfProductIsExpired(productID);
                },
                false);
    }

    private void checkIfProductIsExpired(long productID) {
        // Goes to the expired screen only when the check reports the product as expired.
        executeWithProgressDialog(mProductDetailManager.isProductExpired(productID),aBoolean -> {
            // Boolean.TRUE.equals also treats a null result as not expired.
            if (Boolean.TRUE.equals(aBoolean)) {
                getView().goToExpiredProduct();
            }
        }, false);
    }

    /**
     * Runs silently; a failure still hands the view an empty ArrayList.
     */
    public void getRecommendedProducts(long productID) {
        executeSilently(mProductDetailManager.getWideEyesRelatedProducts(productID), relatedProducts -> {
            getView().onRecommendedProductsLoaded(relatedProducts.getProducts());
        }, throwable -> ((ProductDetailFragmentView) getView()).onRecommendedProductsLoaded(new ArrayList<>()));
    }

    /**
     * Does nothing unless FitAnalytics is active. A success overwrites sizeRecommended, and a
     * failure clears it to null so addProduct sends no stale size. This reads mProduct and
     * mSizesData, so setProduct must have found the product first.
     */
    public void recommendSize(WebView webView) {
        if(isFitAnalyticsActive()){
            executeSilently(mFitAnalyticsManager.recommend(mProduct.getId(), mSizesData, webView),
                    size -> {
                        sizeRecommended = size;
                        getView().onRecommend(size);
                    },
                    throwable -> {
                        sizeRecommended = null;
                        getView().onRecommendFailed(throwable);
                    });
        }
    }

    public boolean isFitAnalyticsActive(){
        return mABTestManager.isFitAnalyticsActive();
    }

    @Override
    protected void reportError(Throwable e) {
        // Incompatible-basket errors get a dedicated marketplace message; all other errors go to
        // the base reporting.
        if (BasketSharedHelper.isIncompatibleBasketError(e)) {
            getView().showErrorItemsInMarketplace();
        } else {
            super.reportError(e);
        }
    }

    public void setRecommendedSize(String size) {
        sizeRecommended = size;
    }

    /**
     * The size is always stored and shown to the view. It is selected, and reopenable orders are
     * loaded for the cached campaign, only when it matches a cached size name and shouldSelect is
     * true.
     */
    public void onSizeRecommended(final String sizeName, boolean shouldSelect) {
        setRecommendedSize(sizeName);
        getView().onRecommend(sizeName);
        if(sizeExists(sizeName) && shouldSelect){
            getView().selectSize(sizeName);
            getOrdersToReopen((int) mCampaignData.getId());
        }
    }

    /**
     * Matching uses equals, so it is case-sensitive, and with no cached sizes the result is false.
     */
    private boolean sizeExists(String size) {
        if(mSizesData == null){
            return false;
        }

        for(SizeData sizeData : mSizesData){
            if(sizeData.getName().equals(size)){
                return true;
            }
        }
        return false;
    }

    /**
     * The share control is shown or hidden from the A/B test result, and the check runs without a
     * progress dialog.
     */
    public void checkIfShareIsVisible(){
        executeSilently(mABTestManager.isSharedActive(), isActive -> {
            if(isActive){
                getView().showShared();
            }else {
                getView().hideShared();
            }
        });
    }
}
