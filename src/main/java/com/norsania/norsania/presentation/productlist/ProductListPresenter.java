/*
 * Provides shared presenter logic for a listing that loads products in blocks. Subclasses pass an
 * Observable for one block to loadMoreProducts. The results are added to the products list and
 * sent to the view, and productBlockData holds the paging state that getNextBlockNumber reads. The
 * first block after a reset fills the title bar and the estimated delivery claim, and a block with
 * no more blocks after it shows or hides the ad. Changing sort order or filters calls reset, which
 * clears the list and the paging state so the next load starts again at block 1.
 */
package com.norsania.norsania.presentation.productlist;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.norsania.norsania.R;
import com.norsania.norsania.app.SortOrder;
import com.norsania.norsania.extensions.HtmlExtensionsKt;
import com.norsania.norsania.extensions.ResourcesExtensionsKt;
import com.norsania.norsania.helpers.AdsHelper;
import com.norsania.norsania.manager.AdsManager;
import com.norsania.norsania.manager.BasketManager;
import com.norsania.norsania.manager.MemberManager;
import com.norsania.norsania.marketplace.utils.BasketSharedHelper;
import com.norsania.norsania.model.common.CommonProductDataBean;
import com.norsania.norsania.model.member.MemberData;
import com.norsania.norsania.model.product.ProductBlockData;
import com.norsania.norsania.model.products.ProductListData;
import com.norsania.norsania.model.products.ProductPageData;
import com.norsania.norsania.presentation.BasePresenter;
import com.norsania.norsania.track.GATrack;
import com.norsania.norsania.utils.ABTestManager;
import com.norsania.norsania.utils.DateUtils;
import com.norsania.norsania.utils.L;
import com.norsania.norsania.utils.Utils;
import com.norsania.norsania.utils.rx.LifeCycleObserver;
import com.norsania.norsania.ws.errors.ErrorException;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public abstract class ProductListPresenter<T extends ProductListView> extends BasePresenter<T> {

    private static String TAG = "ProductListPresenter";

    @Inject
    Context mContext;

    @Inject
    BasketManager mBasketManager;

    @Inject
    MemberManager mMemberManager;

    @Inject
    ABTestManager mABTestManager;

    /**
     * Stays null until setSortOrder is called. getSortOrder maps null to SortOrder.None.
     */
    private SortOrder sortOrder;
    /**
     * Starts empty. setFilter replaces the list references with the caller's lists, so later
     * changes the caller makes to those lists are seen here.
     */
    private List<String> sizeFilter = new ArrayList<>();
    private List<String> brandFilter = new ArrayList<>();
    /**
     * Collects products across all blocks since the last reset. getProducts returns this same
     * list, so callers see later additions and clears.
     */
    private final List<CommonProductDataBean> products = new ArrayList<>();
    /**
     * Null means no block has loaded since the last reset. It serves both as the first-block
     * marker and as the paging cursor.
     */
    private ProductBlockData productBlockData;

    protected ProductListPresenter() {
        super("/app/product_listing");
    }

    public List<CommonProductDataBean> getProducts() {
        return products;
    }

    protected SortOrder getSortOrder() {
        return sortOrder == null ? SortOrder.None : sortOrder;
    }

    protected String getSizeFilter() {
        return buildFilterOptions(sizeFilter);
    }

    protected String getBrandFilter() {
        return buildFilterOptions(brandFilter);
    }

    /**
     * Encodes each option and joins the results with commas. An empty list gives "", and an
     * encoding failure is logged and also gives "", so callers cannot tell a failed encoding from
     * no filter.
     */
    private String buildFilterOptions(List<String> options) {
        String result = "";
        try {
            result = TextUtils.join(",", Utils.encodeList(options));
        } catch (UnsupportedEncodingException e) {
            L.LOGE(TAG, "Couldn't encode filter options", e);
        }
        return result;
    }

    /**
     * Only resets state and starts no load. Since reset calls getView(), a view must be attached.
     */
    public void setSortOrder(SortOrder sortOrder) {
        this.sortOrder = sortOrder;
        reset();
    }

    public void setFilter(List<String> sizeFilter, List<String> brandFilter) {
        this.sizeFilter = sizeFilter;
        this.brandFilter = brandFilter;
        reset();
    }

    /**
     * Uses a leaderboard ad unit on tablets and a large banner otherwise. The ad starts hidden and
     * only showAd can reveal it.
     */
    public void setupAdView() {
        PublisherAdView adView;
        if (ResourcesExtensionsKt.isTablet(mContext.getResources())) {
            String id = mContext.getString(R.string.product_list_banner_tablet_ad_unit_id);
            adView = AdsHelper.getNewPublisherAd(mContext, AdSize.LEADERBOARD, id);
        } else {
            String id = mContext.getString(R.string.product_list_banner_ad_unit_id);
            adView = AdsHelper.getNewPublisherAd(mContext, AdSize.LARGE_BANNER, id);
        }
        getView().setupAdView(adView);
        getView().hideAd();
    }

    protected void onProductListDataLoaded(ProductListData productListData) {

        // Must run before productBlockData is overwritten below, because null here is the only
        // sign that this is the first block.
        if(productBlockData == null)
            onFirstProductListBlockLoaded(productListData);

        getView().setLoadingProgressVisibility(false);
        getView().setFilterEnabled(true);

        products.addAll(productListData.getProducts());
        getView().addProducts(productListData.getProducts());

        // The block data must not be null, because hasMoreBlocks() is called on it next.
        productBlockData = productListData.getProductBlockData();

        // The ad decision is made only once the last block has loaded.
        if(!productBlockData.hasMoreBlocks())
            showAd();
    }

    private void onFirstProductListBlockLoaded(ProductListData productListData){
        // Without page data, neither the title bar nor the delivery claim is touched.
        if(productListData.getPageData() != null) {
            setTitleBarInfo(productListData.getPageData());
            setEstimatedDelivery(productListData);
        }
    }

    /**
     * Clears only the presenter's state and hides the ad. It does not remove products the view has
     * already added.
     */
    protected void reset() {
        productBlockData = null;
        products.clear();
        getView().hideAd();
    }

    /**
     * Traced examples: with nothing loaded yet it returns 1. With current block 3 and more to come
     * it returns 4. With no more blocks it returns 0.
     */
    protected final int getNextBlockNumber() {
        return getNextBlockNumber(productBlockData);
    }

    protected final void loadMoreProducts(Observable<ProductListData> observableProductList) {
        // Disabling filters during a load stops filter changes from calling reset while a block is
        // in flight. Both settings are restored in onNext or onError.
        getView().setLoadingProgressVisibility(true);
        getView().setFilterEnabled(false);
        observableProductList
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getLifecycleProvider())
                .subscribe(new LifeCycleObserver<ProductListData>() {
                    @Override
                    public void onError(Throwable e) {
                        // On error the progress indicator is hidden and filters are enabled again.
                        getView().setLoadingProgressVisibility(false);
                        getView().setFilterEnabled(true);
                        // The qualified call makes the presenter's reportError override, with its
                        // incompatible-basket routing, handle the error.
                        ProductListPresenter.this.reportError(e);
                    }

                    @Override
                    public void onNext(ProductListData productListData) {
                        onProductListDataLoaded(productListData);
                    }
                });
    }

    /**
     * A missing title becomes "". For example, one category title gives that title as the main
     * title and an empty subtitle.
     */
    private void setTitleBarInfo(ProductPageData pageData) {
        List<String> categoryTitles = pageData.getCategoryTitles();
        String mainTitle = HtmlExtensionsKt.decodeHtmlChars(getByIndexOrEmpty(categoryTitles, 0));
        String subTitle = HtmlExtensionsKt.decodeHtmlChars(getByIndexOrEmpty(categoryTitles, 1));
        getView().setTitleBarInfo(mainTitle, subTitle, pageData.getTotalProducts());
    }

    /**
     * If AdsManager says no, the ad is hidden explicitly so an earlier banner does not stay
     * visible.
     */
    private void showAd() {
        if (AdsManager.INSTANCE.shouldShowAd(79)) {
            getView().showAd();
        } else {
            getView().hideAd();
        }
    }

    private void setEstimatedDelivery(ProductListData productListData) {
        ProductPageData pageData = productListData.getPageData();

        // The claim is shown only when all four checks pass: the page is SeltaRia, the data is of
        // products type and not services type, and the view is not a service. In every other case
        // it is hidden.
        if(pageData.isSeltaRia() && productListData.isProductsType() && !productListData.isServicesType() && !getView().isService())
            setEstimatedDelivery(getDeliveryDateFormatted(pageData));
        else
            getView().hideEstimateDeliveryClaim();
    }

    /**
     * Member data arrives asynchronously. Members with addresses get the standard claim with an
     * empty second argument, and the rest get the FTB variant. On error the claim is left
     * unchanged and only the error is reported.
     */
    private void setEstimatedDelivery(final String deliveryDateFormatted){
        mMemberManager.getMemberData()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getLifecycleProvider())
                .subscribe(new LifeCycleObserver<MemberData>() {
                @Override
                public void onError(Throwable e) {
                    ProductListPresenter.this.reportError(e);
                }

                @Override
                public void onNext(MemberData memberData) {
                    if (memberData.hasAddresses()) {
                            getView().setEstimateDeliveryClaim(deliveryDateFormatted, "");
                    } else {
                            getView().setEstimateDeliveryClaimFTB(deliveryDateFormatted);
                    }
                }
            });
    }

    private void onProductAddedToCartError(Throwable throwable) {
        String errorAPI = "";
        if (throwable instanceof ErrorException)
            errorAPI = throwable.getMessage();

        GATrack.Instance.trackAddToCartError(errorAPI);
        reportError(throwable);
    }

    /**
     * Converts both dates from yyyy-MM-dd to dd/MM/yyyy and joins them with " - ".
     */
    private static String getDeliveryDateFormatted(ProductPageData productPageData) {
        return DateUtils.formatDatePattern(productPageData.getStartDeliveryDate(), "yyyy-MM-dd", "dd/MM/yyyy") + " - " +
                DateUtils.formatDatePattern(productPageData.getFinishDeliveryDate(), "yyyy-MM-dd", "dd/MM/yyyy");
    }

    private static int getNextBlockNumber(ProductBlockData productBlockData) {
        int result = 1;
        if (productBlockData != null) {
            if (productBlockData.hasMoreBlocks()) {
                result = 1 + productBlockData.getCurrentBlock();
            } else {
                result = 0;
            }
        }
        return result;
    }

    /**
     * Guards against out-of-range indexes. For example, a list of size 1 with index 1 returns "".
     */
    private static String getByIndexOrEmpty(List<String> list, int index) {
        return (index < 0 || list.size() <= index) ? "" : list.get(index);
    }

    @Override
    protected void reportError(Throwable th) {
        // Incompatible-basket errors get a dedicated view message instead of the base error
        // handling.
        boolean isIncompatibleBasket = BasketSharedHelper.isIncompatibleBasketError(th);
        if(isIncompatibleBasket) {
            getView().showErrorItemsInMarketplace();
        } else {
            super.reportError(th);
        }
    }
}
