/*
 * Fetches a product's detail, its related products and its expired flag from the product API as
 * RxJava observables, running the requests on the io scheduler. The detail chain parses HTTP
 * errors and validates the payload, then changes it in two steps: it copies brand and category
 * onto the nested product and renames the "unique" size. It then writes the product, campaigns,
 * images, sizes, stocks, models and services into the shared ProductsData.Instance store. Related
 * products are also stored there, keyed by product id. The API field is filled during construction
 * through the app component.
 */
package com.norsania.norsania.manager;

import com.norsania.norsania.di.component.AppComponent;
import com.norsania.norsania.model.homedecor.ServiceData;
import com.norsania.norsania.model.product.CampaignExpired;
import com.norsania.norsania.model.product.RelatedProducts;
import com.norsania.norsania.model.product.detail.ProductDetail;
import com.norsania.norsania.model.v2.ProductsData;
import com.norsania.norsania.model.v2.product.CampaignBean;
import com.norsania.norsania.model.v2.product.ImageBean;
import com.norsania.norsania.model.v2.product.ModelBean;
import com.norsania.norsania.model.v2.product.SizeData;
import com.norsania.norsania.model.v2.product.StockBean;
import com.norsania.norsania.utils.rx.ObservableTransformers;
import com.norsania.norsania.ws.retrofit.NetworkUtils;
import com.norsania.norsania.ws.retrofit.api.ProductApi;

import javax.inject.Inject;

import rx.Observable;
import rx.schedulers.Schedulers;

public class ProductDetailManager {

    public static final String TAG = "ProductDetailManager";

    /**
     * Every request goes through this client, and it is null until the constructor's inject call
     * returns.
     */
    @Inject
    ProductApi mProductApi;

    @Inject
    public ProductDetailManager(AppComponent appComponent) {
        // Injects mProductApi into this instance, so it must run before any method below is used.
        appComponent.inject(this);
    }

    //region LOGIC

    public Observable<ProductDetail> processProductDetail(long productId, boolean premiumUser) {
        // The order matters: processProductData and processSizeData change the payload before
        // doOnNext stores it, so the store receives the copied brand and category and the renamed
        // sizes. The query value is true for premium users and null otherwise.
        return mProductApi.getProductDetail(productId, getQueryParam(premiumUser))
                .subscribeOn(Schedulers.io())
                .compose(NetworkUtils.parseHttpErrors())
                .flatMap(NetworkUtils.checkValidData())
                .flatMap(this::processProductData)
                .flatMap(this::processSizeData)
                .doOnNext(this::addDataToSingleton);
    }

    public Observable<RelatedProducts> getWideEyesRelatedProducts(long productId) {
        // Storing runs in doOnNext, so related products are saved under productId only when a
        // payload passes checkValidData, and an error skips the save.
        return mProductApi.getRelatedProducts(productId)
                .subscribeOn(Schedulers.io())
                .compose(NetworkUtils.parseHttpErrors())
                .flatMap(NetworkUtils.checkValidData())
                .doOnNext(relatedProducts -> addDataToSingleton(productId,relatedProducts));
    }

    public Observable<Boolean> isProductExpired(long productId) {
        // Scheduling, error parsing and the data check come from the shared transformer, and the
        // stream then reduces the payload to its expired flag.
        return mProductApi.getIsProductExpired(productId)
                .compose(ObservableTransformers.assignSchedulerParseErrorsAndCheckData())
                .map(CampaignExpired::isExpired);


    }

    //endregion

    //region HELPERS

    private Boolean getQueryParam(boolean premiumUser) {
        // Non-premium users get null rather than false, so callers pass either true or null and
        // never false.
        if (premiumUser) {
            return true;
        } else {
            return null;
        }
    }

    /**
     * Process the received data correctly
     *
     * @param productDetail ProductDetail received from services
     * @return ProductDetail with right values
     */
    private Observable<ProductDetail> processSizeData(ProductDetail productDetail) {

        // Each entry is null-checked before its name is compared. A size named "unique" is renamed
        // in place to "UNICO", so a list named M, unique becomes M, UNICO.
        for (SizeData sizeData : productDetail.getSizes()) {
            if (sizeData != null && sizeData.getName().equals("unique"))
                sizeData.setName("UNICO");
        }

        // Re-emits the same instance, now changed, and does not create a copy.
        return Observable.just(productDetail);
    }

    /**
     * Process the received data correctly
     *
     * @param productDetail ProductDetail received from services
     * @return ProductDetail with right values
     */
    private Observable<ProductDetail> processProductData(ProductDetail productDetail) {

        // Only a non-null top-level brand or category overwrites the nested product's value. A
        // null leaves the product's existing value in place.
        if (productDetail.getBrand() != null)
            productDetail.getProduct().setBrand(productDetail.getBrand());

        if (productDetail.getCategory() != null)
            productDetail.getProduct().setCategory(productDetail.getCategory());

        return Observable.just(productDetail);

    }

    //endregion

    //region CACHE

    private void addDataToSingleton(long productPk, RelatedProducts relatedProducts) {
        // Stores the related products in the shared store under the product pk they were requested
        // for.
        ProductsData.Instance.addData(productPk, relatedProducts);
    }

    private void addDataToSingleton(ProductDetail productDetail) {

        ProductsData.Instance.addData(productDetail.getProduct());

        for (CampaignBean campaign : productDetail.getCampaigns()) {
            ProductsData.Instance.addData(campaign);
        }

        for (ImageBean image : productDetail.getImages()) {
            ProductsData.Instance.addData(image);
        }

        // Pairs the sizes by index with product.getSize(), so entry i of the detail's sizes goes
        // with entry i of the product's list, and the two lists are expected to line up.
        for (int f = 0; f < productDetail.getSizes().size(); f++) {
            ProductsData.Instance.addData(productDetail.getSizes().get(f), productDetail.getProduct().getSize().get(f));
        }

        for (StockBean stock : productDetail.getStocks()) {
            ProductsData.Instance.addData(stock);
        }

        for (ModelBean modelBean : productDetail.getModels()) {
            ProductsData.Instance.addData(modelBean);
        }

        // The services are cleared first and then refilled from this detail's list.
        ProductsData.Instance.clearServiceData();
        for (ServiceData serviceData : productDetail.getServices()) {
            ProductsData.Instance.addData(serviceData);
        }

    }

    //endregion


}
