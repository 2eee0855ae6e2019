/*
 * Serves campaign, category and product-list data from the product API, returning a stored copy
 * first where one exists. Campaign trees and campaign details are looked up in
 * EscaparateData.Instance by campaign id and stored there after a successful fetch. Catalog
 * categories live in ProductsData.Instance with a time limit, and market subcategories live in
 * ProductsDataLegacy. Campaign product pages get delivery dates merged in from a second request
 * that uses the member's last delivery zone. For the all-products category, getAllProducts sends
 * one request per top-level category of the campaign tree, merges the results and sorts them
 * locally by price.
 */
package com.norsania.norsania.manager;

import android.content.Context;
import android.text.TextUtils;

import com.norsania.norsania.R;
import com.norsania.norsania.app.SortOrder;
import com.norsania.norsania.di.component.AppComponent;
import com.norsania.norsania.model.EscaparateData;
import com.norsania.norsania.model.campaign.CampaignDataDetail;
import com.norsania.norsania.model.campaign.CampaignPreOpenDTO;
import com.norsania.norsania.model.campaign.DeliveryDatesBean;
import com.norsania.norsania.model.campaign.TopCampaignDTO;
import com.norsania.norsania.model.campaign.TopCampaignsDTO;
import com.norsania.norsania.model.category.CampaignCategoryTree;
import com.norsania.norsania.model.category.CampaignStatusDTO;
import com.norsania.norsania.model.category.CatalogCategory;
import com.norsania.norsania.model.category.CategoriesData;
import com.norsania.norsania.model.common.CommonProductDataBean;
import com.norsania.norsania.model.myaccount.MemberData;
import com.norsania.norsania.model.myaccount.MyaccountData;
import com.norsania.norsania.model.product.ProductsDataBean;
import com.norsania.norsania.model.products.ProductListData;
import com.norsania.norsania.model.products.ProductPageData;
import com.norsania.norsania.model.products.ProductsDataLegacy;
import com.norsania.norsania.model.products.ProductsSubcategory;
import com.norsania.norsania.model.products.ProductsSubcategoryTree;
import com.norsania.norsania.model.v2.ProductsData;
import com.norsania.norsania.utils.L;
import com.norsania.norsania.utils.Utils;
import com.norsania.norsania.utils.rx.ObservableTransformers;
import com.norsania.norsania.ws.ResponseWS;
import com.norsania.norsania.ws.errors.ExpiredCampaignException;
import com.norsania.norsania.ws.retrofit.NetworkUtils;
import com.norsania.norsania.ws.retrofit.api.ProductApi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * ProductManager is responsible to retrieve data from api or cache (if data exists and it hasn't expired).
 */
public class ProductManager {
    public static final String TAG = "ProductManager";

    /**
     * The context supplies the localized label for the added all-products entries. All three
     * fields are null until the constructor's inject call returns.
     */
    @Inject Context mContext;
    @Inject ProductApi mProductApi;
    @Inject ProductFiltersValidator filtersValidator;


    @Inject
    public ProductManager(AppComponent appComponent) {
        appComponent.inject(this);
    }

    //region LOGIC

    public Observable<CampaignCategoryTree> getCampaign(final int campaignId) {
        // On a cache hit the tree is returned at once, without the io scheduler or an API call.
        CampaignCategoryTree categoryTree = EscaparateData.Instance.getCampaignCategoryTreeBeanFromPK(campaignId);
        if (categoryTree != null) {
            return Observable.just(categoryTree);
        }

        return mProductApi.getCampaignCategoryTree(campaignId)
                .subscribeOn(Schedulers.io())
                .flatMap(NetworkUtils.checkValidDataByCodes())
                .flatMap(campaignCategories -> {
                    // The "All" entries are inserted before the tree is stored. Later calls return
                    // the stored tree at the cache check above and never reach this step, so the
                    // entries are not added twice.
                    addAllProductsToEachCategory(campaignCategories);
                    EscaparateData.Instance.putCategoriesDataCache(campaignId, campaignCategories);
                    return Observable.just(campaignCategories);
                })
                .onErrorResumeNext(throwable -> {
                    // A 403 becomes an ExpiredCampaignException that wraps the original. Any other
                    // error, including other HTTP codes, passes through unchanged.
                    if (throwable instanceof HttpException) {
                        HttpException httpException = (HttpException) throwable;
                        if (httpException.code() == 403) {
                            return Observable.error(new ExpiredCampaignException(throwable));
                        }
                    }
                    return Observable.error(throwable);
                });
    }

    public Observable<CampaignDataDetail> getCampaignDetail(final int campaignId) {
        // On a cache hit the stored detail is returned directly and no delivery-dates request is
        // made.
        CampaignDataDetail campaignDataDetail = EscaparateData.Instance.getCampaignDataDetailBeanFromPK(campaignId);
        if (campaignDataDetail != null)
            return Observable.just(campaignDataDetail);
        return mProductApi.getCampaignHomeDataClient(campaignId)
                .subscribeOn(Schedulers.io())
                .compose(NetworkUtils.parseNetworkException())
                .flatMap(NetworkUtils.checkValidDataByCodes())
                .flatMap(responseWS -> {
                    // The order product type is copied only when orderData is present. From this
                    // step on, the stream carries categoriesData, not the whole response.
                    if (responseWS.orderData != null) {
                        responseWS.categoriesData.setOrderProductType(responseWS.orderData.orderProductType);
                    }
                    return Observable.just(responseWS.categoriesData);
                })
                .flatMap(categoriesData -> getDeliveryDates(campaignId), (categoriesData, dates) -> {
                    // For each categoriesData, a delivery-dates request for this campaign is made,
                    // and the result selector writes the start and finish dates onto it. The
                    // finish date goes into the end-date setter.
                    categoriesData.setStartDeliveryDate(dates.getStartDeliveryDate());
                    categoriesData.setEndDeliveryDate(dates.getFinishDeliveryDate());
                    return categoriesData;
                })
                .flatMap(responseWS -> {
                    // The detail is stored only after the dates are applied, so a stored detail
                    // includes them. A failed dates request leaves nothing stored.
                    L.LOGI(TAG, "Insert campaign Detail " + campaignId + " in cache");
                    EscaparateData.Instance.putCampaignsDetailDataCache(campaignId, responseWS);
                    return Observable.just(responseWS);
                })
                .onErrorResumeNext(throwable -> {
                    if (throwable instanceof HttpException) {
                        HttpException httpException = (HttpException) throwable;
                        // Uses the same 403-to-expired mapping as getCampaign.
                        if (httpException.code() == 403) {
                            return Observable.error(new ExpiredCampaignException(throwable));
                        }
                    }
                    return Observable.error(throwable);
                });
    }

    public Observable<CampaignPreOpenDTO> getCampaignPreOpen(final int campaignId, boolean premiumUser) {
        // The profile=premium entry is added only for premium users. Otherwise the map is sent
        // empty.
        HashMap<String, String> query = new HashMap<>();
        if (premiumUser) {
            query.put("profile", "premium");
        }
        return mProductApi.getCampaignPreOpen(campaignId, query)
                .compose(ObservableTransformers.assignSchedulerParseErrorsAndCheckData());
    }

    public Observable<List<TopCampaignDTO>> getTopCampaigns() {
        // This step has no error parsing or data check and only runs on io, emitting the included
        // list.
        return mProductApi.getTopCampaigns()
                .subscribeOn(Schedulers.io())
                .map(TopCampaignsDTO::getIncluded);
    }

    public Observable<ProductListData> getProducts(final int campaignId, final int categoryId, final int pageNumber, final SortOrder sort, String size, boolean premiumUser) {
        // An invalid size is replaced by an empty string instead of failing, so the request still
        // proceeds.
        String fixedSize = size;
        if (!filtersValidator.isSizeValid(size)) {
            fixedSize = "";
        }

        Observable<ResponseWS<ProductListData>> observable;

        // For the all-products category, pageNumber is not used and one merged, locally sorted
        // response comes back. Otherwise the page and the sort value are sent to the API.
        if (CategoriesData.isCategoryAllProducts(categoryId)) {
            //We have to retrieve products from all categories
            observable = getAllProducts(campaignId, sort, fixedSize, premiumUser);

        } else {
            //We have to retrieve products from just one category as usual
            observable = mProductApi.getProductsData(campaignId, categoryId, pageNumber, sort.getValue(), fixedSize, getQueryParam(premiumUser));
            // Dates are attached here and also inside getAllProducts for each category, so both
            // branches deliver pages that carry delivery dates.
            observable = applyDeliveryDatesForProductListData(observable, campaignId);
        }

        // Error parsing and code checks run once on whichever stream was chosen, so in the
        // all-products branch they act on the merged response.
        return observable.subscribeOn(Schedulers.io())
                .compose(NetworkUtils.parseHttpErrors())
                .flatMap(NetworkUtils.checkValidDataByCodes());
    }

    public Observable<ProductListData> getMarketProducts(final int mSubcategoryParentPk, final int page, final SortOrder sortOption, String size, String brand) {

        String fixedTemp = size;
        if (!filtersValidator.isSizeValid(size)) {
            //We don't want to send to api without any sense
            fixedTemp = "";
        }

        // A null brand becomes an empty string, so the checks below treat null and empty the same.
        brand = Utils.emptyIfNull(brand);

        Observable<ResponseWS<ProductListData>> observable;
        // There are three endpoint variants. With no brand, the size-only call is used and its
        // size may be empty. With a brand and no valid size, the brand-only call is used. With
        // both, the combined call is used.
        if (TextUtils.isEmpty(brand)) {
            observable = mProductApi.getMarketProductsData(mSubcategoryParentPk, page, sortOption.getValue(), fixedTemp);
        } else if (TextUtils.isEmpty(fixedTemp)) {
            observable = mProductApi.getMarketProductsDataByBrand(mSubcategoryParentPk, page, sortOption.getValue(), brand);
        } else {
            observable = mProductApi.getMarketProductsData(mSubcategoryParentPk, page, sortOption.getValue(), fixedTemp, brand);
        }

        return observable
                .subscribeOn(Schedulers.io())
                .compose(NetworkUtils.parseHttpErrors())
                .flatMap(NetworkUtils.checkValidDataByCodes());
    }

    public Observable<ProductsDataBean> getCategoryProductsData(final int categoryId, final int page) {
        return mProductApi.getCategoryProductsData(categoryId, page)
                .subscribeOn(Schedulers.io())
                .compose(NetworkUtils.parseHttpErrors())
                .flatMap(NetworkUtils.checkValidDataByCodes());
    }

    public Observable<List<ProductsSubcategory>> getProductCategories(final int parentPk) {

        // Subcategory trees are stored per parentPk, and a hit skips the network entirely.
        ProductsSubcategoryTree cachedSubcatInfo = ProductsDataLegacy.sharedInstance().getProductsSubcategoriesCache(parentPk);

        if (cachedSubcatInfo != null) {
            return Observable.just(cachedSubcatInfo.getCategories());
        }

        // Requests page 1 with no sort and an empty size only to read the subcategory tree from
        // its filter data.
        return mProductApi.getMarketProductsData(parentPk, 1, SortOrder.None.getValue(), "")
                .subscribeOn(Schedulers.io())
                .compose(NetworkUtils.parseHttpErrors())
                .flatMap(NetworkUtils.checkValidDataByCodes())
                .flatMap(new Func1<ProductListData, Observable<List<ProductsSubcategory>>>() {
            @Override
            public Observable<List<ProductsSubcategory>> call(ProductListData data) {

                // The tree is stored under parentPk before its categories are emitted, so later
                // calls hit the cache check above.
                ProductsSubcategoryTree subcatTree = data.getFilterData().getProductsSubcategoryTree();
                ProductsDataLegacy.sharedInstance().putProductsSubcategoriesCache(parentPk, subcatTree);
                return Observable.just(subcatTree.getCategories());

            }
        });
    }


    //endregion

    //region HELPERS

    private Boolean getQueryParam(boolean premiumUser) {
        // Returns true for premium users and null otherwise, never false.
        if (premiumUser) {
            return true;
        } else {
            return null;
        }
    }

    public Observable<List<CatalogCategory>> getCategoriesData() {
        // A null observable means the cache missed, and a non-null one already holds the
        // categories.
        Observable<List<CatalogCategory>> fromCache = getProductsCategoriesFromCache();
        if (fromCache != null) return fromCache;

        return mProductApi.getProductCategories()
                .subscribeOn(Schedulers.io())
                .compose(NetworkUtils.parseHttpErrors())
                .flatMap(NetworkUtils.checkValidDataByCodes())
                .flatMap(catalogData -> {
                    // Null data yields an empty list and leaves the store unchanged. Otherwise the
                    // categories are stored before they are emitted.
                    if (catalogData != null) {
                        ProductsData.Instance.setCatalogCategories(catalogData.getCategories());
                        return Observable.just(catalogData.getCategories());
                    } else
                        return Observable.just(new ArrayList<>());
                });
    }

    private Observable<DeliveryDatesBean.Dates> getDeliveryDates(int campaignId) {
        // The zone stays an empty string when there is no member data or no last delivery zone,
        // and the request is still made.
        String zone = "";
        MemberData memberData = MyaccountData.sharedInstance().getMemberData();
        if (memberData != null) {
            String zoneTmp = memberData.getLastDeliveryZone();
            if (zoneTmp != null) {
                zone = zoneTmp;
            }
        }
        // Only the nested dates object is emitted. No scheduler or error transform is set here, so
        // it runs inside whatever chain flatMaps it.
        return mProductApi.getDeliveryDates(campaignId, zone)
                .map(deliveryDatesWS -> deliveryDatesWS.getData().getDates());
    }

    private Observable<ResponseWS<ProductListData>> applyDeliveryDatesForProductListData(Observable<ResponseWS<ProductListData>> observable, int campaignId) {
        // For each list response, a dates request is made, and the result selector writes the
        // start and finish dates into its page data. A response without page data passes through
        // unchanged.
        return observable.flatMap(producListDataResponseWS -> getDeliveryDates(campaignId),
                (producListDataResponseWS, dates) -> {
                    ProductPageData productPageData = producListDataResponseWS.getData().getPageData();
                    if (productPageData != null) {
                        productPageData.setStartDeliveryDate(dates.getStartDeliveryDate());
                        productPageData.setFinishDeliveryDate(dates.getFinishDeliveryDate());
                    }

                    return producListDataResponseWS;
                });
    }

    //endregion


    //region CACHE

    private Observable<List<CatalogCategory>> getProductsCategoriesFromCache() {
        List<CatalogCategory> categories = ProductsData.Instance.getCatalogCategories();
        // The cache is used only when the list is non-empty and its time limit has not passed. An
        // empty list counts as a miss even when it is recent.
        if (!categories.isEmpty() && !ProductsData.Instance.isCatalogCacheTimeExceeded()) {
            return Observable.just(categories);
        }
        return null;
    }

    //Add new object: ALL
    private void addAllProductsToEachCategory(CampaignCategoryTree campaignCategory) {
        for (CategoriesData categories : campaignCategory.getCategoriesData()) {
            // Only categories that have children get an "All" child, inserted at index 0 with the
            // parent's name and pk and the localized label. Leaf categories are left as they are.
            if (categories.getChildren().size() > 0) {
                CategoriesData allCategoriesData = new CategoriesData(categories.getName(), categories.getPK(), mContext.getResources().getString(R.string.All));
                categories.getChildren().add(0, allCategoriesData);
            }
        }
    }

    /**
     * One request per top-level category; toList collects every category's response, so a single
     * merged and prepared response is emitted.
     */
    private Observable<ResponseWS<ProductListData>> getAllProducts(int campaignId, SortOrder sort, String size, boolean premiumUser) {
        // The tree comes from getCampaign, so its cache and its 403 mapping apply. Each
        // per-category call takes no page or sort value. An error from any one category ends the
        // whole stream before a merged response exists.
        return getCampaign(campaignId)
                .flatMap(campaignCategoryTree -> Observable.from(campaignCategoryTree.getCategoriesData()))
                .flatMap(categoriesData -> Observable.just(categoriesData.getPK()))
                .flatMap(categoryId -> {
                    Observable<ResponseWS<ProductListData>> observable = mProductApi.getProductsData(campaignId, categoryId, size, getQueryParam(premiumUser));
                    return applyDeliveryDatesForProductListData(observable, campaignId);
                })
                .toList()
                .flatMap(listResponseWS -> Observable.just(prepareResponse(listResponseWS, sort)));
    }

    private static ResponseWS<ProductListData> prepareResponse(List<ResponseWS<ProductListData>> listResponseWS, SortOrder sort) {
        // The total is the merged count. For example, categories with 10, 5 and 0 products set a
        // total of 15.
        ResponseWS<ProductListData> responseWithAllData = mergeResponses(listResponseWS);
        int totalProducts = responseWithAllData.getData().getProducts().size();
        responseWithAllData.getData().getPageData().setTotalProducts(totalProducts);

        List<CommonProductDataBean> products = responseWithAllData.getData().getProducts();
        // Any other sort value, such as None, keeps the merged order, which follows the order in
        // which the category responses arrived.
        if (sort == SortOrder.Ascending) {
            orderAscending(products);
        } else if (sort == SortOrder.Descending) {
            orderDescending(products);
        }
        return responseWithAllData;
    }

    private static ResponseWS<ProductListData> mergeResponses(List<ResponseWS<ProductListData>> listResponseWS) {
        // The first response is reused as the container, and its product list grows in place, so
        // at least one response is needed.
        ResponseWS<ProductListData> responseWS = listResponseWS.get(0);
        ProductListData productListData = responseWS.getData();
        for (int i = 1; i < listResponseWS.size(); i++) {
            List<CommonProductDataBean> products = productListData.getProducts();
            // addAll appends to the first response's own list, and setProducts writes that same
            // list back.
            products.addAll(listResponseWS.get(i).getData().getProducts());
            productListData.setProducts(products);
        }
        return responseWS;
    }

    public Observable<CampaignStatusDTO> getCampaignStatus(int campaignId) {
        // Scheduling, error parsing and the data check all come from the shared transformer.
        return mProductApi.getCampaignStatus(campaignId)
                .compose(ObservableTransformers.assignSchedulerParseErrorsAndCheckData());
    }

    //endregion


    //region SORTING_ORDER_BY_PRICE

    /**
     * Sort ProductData items by price on ascending order.
     */
    private static void orderAscending(List<CommonProductDataBean> products) {
        // Each pvs string is parsed to a double before comparison. For example, prices parsing to
        // 20.0, 5.0 and 12.5 end up as 5.0, 12.5, 20.0, and ties keep their relative order because
        // Collections.sort is stable.
        Collections.sort(products, (product, t1) -> Double
                .compare(Utils.doubleFromPriceString(product.getPvs()), Utils.doubleFromPriceString(t1.getPvs())));
    }

    /**
     * Sort ProductData items by price on descending order.
     */
    private static void orderDescending(List<CommonProductDataBean> products) {
        // The arguments are swapped relative to orderAscending, so 20.0, 5.0 and 12.5 end up as
        // 20.0, 12.5, 5.0.
        Collections.sort(products, (product, t1) -> Double
                .compare(Utils.doubleFromPriceString(t1.getPvs()), Utils.doubleFromPriceString(product.getPvs())));
    }

    //endregion
}
