/*
 * Wraps the basket endpoints as RxJava observables. Each one subscribes on the io scheduler, maps
 * HTTP failures through NetworkUtils.parseHttpErrors and then rejects responses that fail
 * NetworkUtils.checkValidData. Valid summary, voucher and reopen-order results are also written
 * into the BasketData singleton, and the summary also updates the item count in MyaccountData and
 * BasketCache. Add, change-quantity and delete calls go through executeWithResult, which emits the
 * response's text code instead of a body, and a delete also asks AdsManager to re-evaluate ad
 * activation.
 */
package com.norsania.norsania.manager;

import android.content.Context;

import com.norsania.norsania.marketplace.managers.basket.BasketMarketplaceManager;
import com.norsania.norsania.model.basket.BasketData;
import com.norsania.norsania.model.basket.OrdersToReopenData;
import com.norsania.norsania.model.basket.VouchersData;
import com.norsania.norsania.model.basket.mycart.MyCartSummaryData;
import com.norsania.norsania.model.basket.mycart.OrderCampaignDataBean;
import com.norsania.norsania.model.cache.BasketCache;
import com.norsania.norsania.model.common.basketorder.CommonOrderProductData;
import com.norsania.norsania.model.myaccount.MyaccountData;
import com.norsania.norsania.ws.ResponseWS;
import com.norsania.norsania.ws.retrofit.NetworkUtils;
import com.norsania.norsania.ws.retrofit.api.BasketApi;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;

import rx.Observable;
import rx.schedulers.Schedulers;

public class BasketManager {

    public static final String ORIGIN_PRODUCT_DETAIL = "10";
    public static final String ORIGIN_PRODUCT_LIST = "20";
    public static final String ORIGIN_BASKET = "30";
    public static final String ORIGIN_RECOVERY_BASKET = "40";

    private static final int CARRIER_KIALA = 30;

    private Context mContext;
    private BasketApi mBasketApi;
    private BasketMarketplaceManager mBasketMarketplaceManager;

    public BasketManager(Context context, BasketApi basketApi, BasketMarketplaceManager marketPlaceManager) {
        mContext = context;
        mBasketApi = basketApi;
        mBasketMarketplaceManager = marketPlaceManager;
    }

    public void clearCacheBasket() {
        BasketCache.clear(mContext);
    }

    public Observable<MyCartSummaryData> getBasketSummary() {
        // Sends the current time in milliseconds with the request, so each summary call carries a
        // different argument.
        return mBasketApi.getSummaryBasket(System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .compose(NetworkUtils.parseHttpErrors())
                .flatMap(data -> {
                    // checkValidData unwraps the response to its payload, since the next step
                    // receives MyCartSummaryData. The text code is therefore copied into the
                    // payload first, so subscribers can still read it from the emitted summary.
                    data.getData().setResultCode(data.getTextCode());
                    return Observable.just(data);
                })
                .flatMap(NetworkUtils.checkValidData())
                .map(data -> {
                    // These side effects run only for summaries that passed validation.
                    processBasket(data);
                    return data;
                });
    }

    public Observable<VouchersData> getVouchersData() {
        return mBasketApi.getVouchersData()
                .subscribeOn(Schedulers.io())
                .compose(NetworkUtils.parseHttpErrors())
                .flatMap(NetworkUtils.checkValidData())
                .flatMap(vouchersData -> {
                    BasketData.sharedInstance().setBasketVouchers(vouchersData);
                    return Observable.just(vouchersData);
                });
    }

    /**
     * Same pipeline as the no-argument overload, but forwards mode to the API; both store the
     * result in BasketData.
     */
    public Observable<VouchersData> getVouchersData(int mode) {
        return mBasketApi.getVouchersData(mode)
                .subscribeOn(Schedulers.io())
                .compose(NetworkUtils.parseHttpErrors())
                .flatMap(NetworkUtils.checkValidData())
                .flatMap(vouchersData -> {
                    BasketData.sharedInstance().setBasketVouchers(vouchersData);
                    return Observable.just(vouchersData);
                });
    }

    public Observable<OrdersToReopenData> getOrdersToReopen(int factChkoutCampId) {
        return mBasketApi.getOrdersToReopen(factChkoutCampId)
                .subscribeOn(Schedulers.io())
                .compose(NetworkUtils.parseHttpErrors())
                .flatMap(NetworkUtils.checkValidData())
                .flatMap(ordersToReopenData -> {
                    BasketData.sharedInstance().setOrderToReopen(ordersToReopenData);
                    return Observable.just(ordersToReopenData);
                });
    }

    public Observable<String> addProduct(int productCampignId, int quantity, String productSize) {
        return addProduct(productCampignId, quantity, productSize, null);
    }

    public Observable<String> addProduct(int productCampignId, int quantity, String productSize, String productExtraInfo) {
        // The flag is 1 when extra info is given and 0 when it is null, so the shorter overload
        // always sends 0.
        boolean isExtraInfoFlagEnabled = productExtraInfo != null;
        return executeWithResult(mBasketApi.addProduct(productCampignId,
                quantity,
                productSize,
                productExtraInfo,
                isExtraInfoFlagEnabled ? 1 : 0));
    }

    public Observable<String> changeQuantity(int productCampId, int quantity, String productSize) {
        return executeWithResult(mBasketApi.changeQuantity(productCampId,
                quantity,
                productSize));
    }

    public Observable<String> deleteProduct(int productCampignId) {
        // Ad activation is re-evaluated only after a successful delete, because doOnNext sees no
        // item when the stream errors.
        return executeWithResult(mBasketApi.deleteProduct(productCampignId))
                .doOnNext(s -> AdsManager.INSTANCE.updateEnabled());
    }

    public Observable<Void> changeCarrierToKiala(Map<String, String> query) {
        // Uses the fixed CARRIER_KIALA id, with the caller's query map as additional request
        // parameters.
        return mBasketApi.changeCarrier(CARRIER_KIALA, query)
                .subscribeOn(Schedulers.io())
                .compose(NetworkUtils.parseHttpErrors())
                .flatMap(NetworkUtils.checkValidData());
    }

    public Observable<Void> setPremiumStatus(boolean premiumStatus) {
        return mBasketApi.setPremiumStatus(premiumStatus ? 1 : 0)
                .subscribeOn(Schedulers.io())
                .compose(NetworkUtils.parseHttpErrors())
                .flatMap(NetworkUtils.checkValidData());
    }

    private void processBasket(MyCartSummaryData data) {
        BasketData.sharedInstance().setMyCartSummaryData(data);
        // Any summary that reaches this point is marked non-empty, even if its order campaigns
        // hold no products.
        BasketData.sharedInstance().setIsEmptyBasket(false);
        int totalProducts = getTotalProductsNumber(data);
        BasketData.sharedInstance().setTotalProducts(totalProducts);
        MyaccountData.sharedInstance().setNumOrderItems(totalProducts);
        BasketCache.setBasket(data);
    }

    /**
     * Sums the ordered quantity of every product across all order campaigns. Example: one campaign
     * with quantities 2 and 1 plus another with 3 gives 6, and an empty campaign list gives 0.
     */
    public static int getTotalProductsNumber(MyCartSummaryData summary) {
        int totalItems = 0;
        for (OrderCampaignDataBean orderCampaignDataBean : summary.getOrderCampaigns()) {
            for (CommonOrderProductData orderProduct : orderCampaignDataBean.getProducts()) {
                totalItems += orderProduct.getOrdlineQuantityOrdered();
            }
        }

        return totalItems;
    }

    /**
     * The text code is captured from the raw response before checkValidData unwraps it to its Void
     * payload. It is emitted only after validation succeeds, so callers get the code of a valid
     * response or an error.
     */
    private static Observable<String> executeWithResult(Observable<ResponseWS<Void>> observable) {
        final String[] result = new String[1];
        return observable.subscribeOn(Schedulers.io())
                .compose(NetworkUtils.parseHttpErrors())
                .flatMap(data -> {
                    result[0] = data.getTextCode();
                    return Observable.just(data);
                })
                .flatMap(NetworkUtils.checkValidData())
                .flatMap(data -> Observable.just(result[0]));
    }

    /**
     * Marker annotation with no members, kept at source level only.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface BasketProductContext {
    }
}
