/*
 * Loads a campaign and category product list page by page and mirrors the loaded pages into the
 * shared EscaparateData singleton. getProducts asks the base presenter for the next block number
 * and builds the ProductManager request with the current sort, size filter and A/B image flag. It
 * hands that request to loadMoreProducts, and pages that reach onProductListDataLoaded are
 * appended to the shared list. The constructor and reset both clear that list, so a new listing
 * never appends to an earlier one. doTracking and trackScreen report views to the tracking
 * services.
 */
package com.norsania.norsania.presentation.productlist;

import com.norsania.norsania.manager.ProductManager;
import com.norsania.norsania.model.EscaparateData;
import com.norsania.norsania.model.common.CommonProductDataBean;
import com.norsania.norsania.model.myaccount.MyaccountData;
import com.norsania.norsania.model.product.ProductsDataBean;
import com.norsania.norsania.model.products.ProductListData;
import com.norsania.norsania.track.AirshipTrack;
import com.norsania.norsania.track.NorsaniaTrack;
import com.norsania.norsania.tracking.Watson;
import com.norsania.norsania.tracking.model.ScreenData;
import com.norsania.norsania.utils.ABTestManager;
import com.norsania.norsania.utils.rx.LifeCycleObserver;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class ProductListFlashPresenter extends ProductListPresenter<ProductListView> {

    public static final String TAG = ProductListFlashPresenter.class.getSimpleName();

    @Inject
    ProductManager mProductManager;

    @Inject
    ABTestManager mABTestManager;

    /**
     * Campaign of the latest getProducts call, stored before any request is made.
     */
    private int mCampaigPk;

    @Inject
    ProductListFlashPresenter() {
        EscaparateData.Instance.setProductsList(null);
    }

    public void getProducts(int campaignId, int categoryId) {
        mCampaigPk = campaignId;
        int nextBlockNumber = getNextBlockNumber();
        // Only a positive block number starts a request; zero or less skips the load.
        if(nextBlockNumber > 0){
            Observable<ProductListData> obs = mProductManager.getProducts(campaignId, categoryId, nextBlockNumber, getSortOrder(), getSizeFilter(), mABTestManager.isTestABImages());
            loadMoreProducts(obs);
        }
        // On the first block the category data is fetched as well, alongside the page request and
        // whatever its outcome.
        if(nextBlockNumber == 1) cacheProductDataForCompatibility(campaignId, categoryId);
    }

    @Override
    protected void onProductListDataLoaded(ProductListData data) {
        super.onProductListDataLoaded(data);
        // The base class handles the page first, then its products are appended to the shared
        // list.
        cacheDataForCompatibility(data);
    }

    @Override
    protected void reset() {
        super.reset();
        EscaparateData.Instance.setProductsList(null);
    }

    /**
     * Appends the new page to the shared list, starting a new list when the constructor or reset
     * has set it to null.
     */
    private void cacheDataForCompatibility(ProductListData data) {
        List<CommonProductDataBean> list = EscaparateData.Instance.getProductsList();
        if (list == null) list = new ArrayList<CommonProductDataBean>();
        list.addAll(data.getProducts());
        EscaparateData.Instance.setProductsList(list);
    }

    private void cacheProductDataForCompatibility(int campaigId, int categoryId) {
        // Zero or negative categories skip the fetch, leaving the shared bean as it was.
        if (categoryId <= 0) return;
        // Results are delivered on the Android main thread; onError does nothing, so a failed
        // fetch leaves EscaparateData's bean unchanged.
        mProductManager.getCategoryProductsData(campaigId, categoryId).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new LifeCycleObserver<ProductsDataBean>() {
                    @Override
                    public void onNext(ProductsDataBean productsDataBean) {
                        EscaparateData.Instance.setProductsDataBean(productsDataBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    public void doTracking(ProductsDataBean productsDataBean, List<CommonProductDataBean> productDataBeanList, int campaignId, int categoryId, boolean isFromCache) {
        // The screen view is sent only for cached data; the listing events need the bean, its
        // category data and the product list all non-null.
        if (isFromCache) trackScreen(campaignId, categoryId);
        if (productsDataBean != null && productsDataBean.getCategoryData() != null && productDataBeanList != null) {
            NorsaniaTrack.Instance.onViewedProductListing(productsDataBean.getCategoryData(), productDataBeanList);
            AirshipTrack.trackScreen("product_listing");
        }
    }

    private void trackScreen(int campaignId, int categoryPk) {
        // campaignId 12 and categoryPk 34 give "/campaign/12/category/34" named PLP; campaignId 0
        // gives "/catalog/shopwindow/category/34" named LegacyCatalogPLP.
        String campaignPath = (campaignId != 0) ? String.format("/campaign/%s/category/%s", campaignId, categoryPk) : String.format("/catalog/shopwindow/category/%s", categoryPk);
        String campaignName = (campaignId != 0) ? "PLP" : "LegacyCatalogPLP";
        Watson.trackScreenData(ScreenData.Factory.createScreenWithCategory(campaignPath, campaignName, MyaccountData.sharedInstance().getMemberPK(), false, String.valueOf(categoryPk), String.valueOf(campaignId)));
    }

}
