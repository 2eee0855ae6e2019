/*
 * Wraps the return and waybill endpoints in RxJava observables and keeps return state in static
 * fields that every instance shares. getReturnsData fills the list of returnable order keys that
 * isOrderAvailableForReturn checks. getReturnOrderData caches the order summary that
 * getReturnDates and getReturnOrderSummary read later. setProductsPost seeds per-product return
 * entries that getProductPost looks up by stock key. Each network call first selects something on
 * the server and then reads or changes it, and the product calls return the updated ReturnCost.
 */
package com.norsania.norsania.manager;

import com.norsania.norsania.di.component.AppComponent;
import com.norsania.norsania.model.basket.BasketData;
import com.norsania.norsania.model.basket.orderdetail.OrderExpeditionData;
import com.norsania.norsania.model.common.basketorder.CommonOrderProductData;
import com.norsania.norsania.model.domain.DomainData;
import com.norsania.norsania.model.myaccount.orders.OrderExpeditionMultiCampaign;
import com.norsania.norsania.model.returns.OrderReturnData;
import com.norsania.norsania.model.returns.ProductReturn;
import com.norsania.norsania.model.returns.ReturnCost;
import com.norsania.norsania.model.returns.ReturnOrderSummary;
import com.norsania.norsania.model.returns.Returns;
import com.norsania.norsania.model.returns.WaybillSummary;
import com.norsania.norsania.utils.L;
import com.norsania.norsania.ws.retrofit.NetworkUtils;
import com.norsania.norsania.ws.retrofit.api.MyAccountApi;
import com.norsania.norsania.ws.retrofit.api.ReturnApi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReturnsManager {

    public static final String TAG = "ReturnsManager";
    /**
     * Order keys, as strings, taken from the last returns listing. It is static and synchronized,
     * so all instances share it and threads can add to it while others read it. Nothing here
     * clears it, so each new listing appends, and the same key can appear more than once.
     */
    private static final List<String> sCacheOrdersReturn = Collections.synchronizedList(new ArrayList<>());

    @Inject
    MyAccountApi mMyAccountApi;
    @Inject
    ReturnApi returnApi;

    /**
     * Return entries keyed by stock product key, shared by all instances. A product with the same
     * key replaces the earlier entry.
     */
    private static final Map<Integer, ProductReturn> sCacheProductsPost = new HashMap<>();
    /**
     * The summary from the most recent getReturnOrderData or setReturnOrderSummary call. It stays
     * null until one of them runs.
     */
    private static ReturnOrderSummary sReturnOrderSummary;

    public static final String DELIVERY_TYPE_MARKETPLACE = "MARKETPLACE";
    public static final String DELIVERY_TYPE_FLASH_SALES = "FLASH_SALES";

    /**
     * The API fields are injected here, so every network method depends on this call having run.
     */
    public ReturnsManager(AppComponent appComponent) {
        appComponent.inject(this);
    }

    /**
     * Fetches the user's returns on an IO thread, retries through the no-network retry with 4 as
     * its argument, and validates the body before the lambda records each returnable order key.
     */
    public Observable<List<OrderReturnData>> getReturnsData() {
        return mMyAccountApi.getReturnsData()
                .subscribeOn(Schedulers.io())
                .compose(NetworkUtils.parseHttpErrors())
                .retryWhen(NetworkUtils.getRetryWhenNoNetwork(4))
                .flatMap(NetworkUtils.<Returns>checkValidData())
                .flatMap(returns -> {

                    List<OrderReturnData> orderReturnsData = returns.orderReturnData;
                    // With a null or empty list nothing is cached, and that same value is still
                    // passed on below.
                    if (orderReturnsData != null && !orderReturnsData.isEmpty()) {

                        for (OrderReturnData orderReturn : orderReturnsData) {
                            // A multi-campaign order adds one key per expedition. Expeditions 7
                            // and 8 add "7" and "8", while a plain order adds only its own
                            // orderPK.
                            if (orderReturn.isOrderMulticampaign()) {
                                for (OrderExpeditionMultiCampaign oe : orderReturn.orderExpeditions) {
                                    sCacheOrdersReturn.add(String.valueOf(oe.getOrderPk()));
                                }
                            } else {
                                sCacheOrdersReturn.add(String.valueOf(orderReturn.orderPK));
                            }
                        }
                    }

                    return Observable.just(orderReturnsData);
                })
                .asObservable();
    }

    /**
     * Two chained calls: the server is first told which order to return, and only then is that
     * order's return data fetched. The first response is discarded. Because retryWhen wraps the
     * whole chain, a retry runs both calls again.
     */
    public Observable<ReturnOrderSummary> getReturnOrderData(String orderId) {


        return returnApi.setOrderToReturn(orderId)
                .subscribeOn(Schedulers.io())
                .compose(NetworkUtils.parseHttpErrors())
                .flatMap(ignored -> returnApi.getOrderDataToReturn()
                            .compose(NetworkUtils.parseHttpErrors())
                            .flatMap(NetworkUtils.checkValidData())
                            .flatMap(returnOrderSummary -> {
                                // The summary is cached before it is emitted, so subscribers can
                                // read it back with getReturnOrderSummary.
                                sReturnOrderSummary = returnOrderSummary;
                                return Observable.just(sReturnOrderSummary);
                            }))
                .retryWhen(NetworkUtils.getRetryWhenNoNetwork(4));
    }

    /**
     * Posts one product as a form map, using bracketed field names, and emits the ReturnCost from
     * the validated response.
     */
    public Observable<ReturnCost> addProductToReturn(ProductReturn pr) {
        Map<String, String> params = new HashMap<>();
        params.put("product[stockp_PK]", String.valueOf(pr.getStockPK()));
        params.put("product[price]", pr.getPrice());
        params.put("product[chkbox]", pr.getCheckBox());
        params.put("product[quantity]", String.valueOf(pr.getQuantity()));
        params.put("product[reason]", String.valueOf(pr.getReason()));
        params.put("product[reason_radio]", String.valueOf(pr.getReasonRadio()));
        params.put("product[reason_other]", String.valueOf(pr.getReasonOther()));
        params.put("product[message]", pr.getMessage());
        params.put("wrong-faulty-radio", pr.getWrongFaultyRadio());

        L.LOGD("RETURN_POST", "ADD: " + params.toString());

        // This chain has no observeOn, unlike the modify and remove calls, so its results reach
        // subscribers on the IO thread.
        return returnApi.addProductReturn(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkUtils.parseHttpErrors())
                .retryWhen(NetworkUtils.getRetryWhenNoNetwork(3))
                .flatMap(NetworkUtils.checkValidData())
                .flatMap(returnProduct -> Observable.just(returnProduct.returnCost));
    }

    /**
     * Sends the same fields as addProductToReturn to a different endpoint, so the product's return
     * reason is updated on the server.
     */
    public Observable<ReturnCost> modifyReasonReturn(ProductReturn pr) {
        Map<String, String> params = new HashMap<>();

        params.put("product[stockp_PK]", String.valueOf(pr.getStockPK()));
        params.put("product[price]", pr.getPrice());
        params.put("product[chkbox]", pr.getCheckBox());
        params.put("product[quantity]", String.valueOf(pr.getQuantity()));
        params.put("product[reason]", String.valueOf(pr.getReason()));
        params.put("product[reason_radio]", String.valueOf(pr.getReasonRadio()));
        params.put("product[reason_other]", String.valueOf(pr.getReasonOther()));
        params.put("product[message]", pr.getMessage());
        params.put("wrong-faulty-radio", pr.getWrongFaultyRadio());

        L.LOGD("RETURN_POST", "MODIFY: " + params.toString());

        // Results are delivered on the Android main thread, and validation uses the retry helper
        // with 3 as its argument.
        return returnApi.modifyReasonReturn(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(NetworkUtils.parseHttpErrors())
                .retryWhen(NetworkUtils.getRetryWhenNoNetwork(3))
                .flatMap(NetworkUtils.checkValidData())
                .flatMap(addExpedition -> Observable.just(addExpedition.returnCost));
    }

    /**
     * Unlike add and modify, this map leaves out "product[chkbox]", and the rest of the fields are
     * the same.
     */
    public Observable<ReturnCost> removeProductToReturn(ProductReturn pr) {

        Map<String, String> params = new HashMap<>();

        params.put("product[stockp_PK]", String.valueOf(pr.getStockPK()));
        params.put("product[price]", pr.getPrice());
        params.put("product[quantity]", String.valueOf(pr.getQuantity()));
        params.put("product[reason]", String.valueOf(pr.getReason()));
        params.put("product[reason_radio]", String.valueOf(pr.getReasonRadio()));
        params.put("product[reason_other]", String.valueOf(pr.getReasonOther()));
        params.put("product[message]", pr.getMessage());
        params.put("wrong-faulty-radio", pr.getWrongFaultyRadio());

        L.LOGD("RETURN_POST", "REMOVE: " + params.toString());

        return returnApi.removeProductReturn(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(NetworkUtils.parseHttpErrors())
                .retryWhen(NetworkUtils.getRetryWhenNoNetwork(3))
                .flatMap(NetworkUtils.checkValidData())
                .flatMap(returnProduct -> Observable.just(returnProduct.returnCost));
    }

    /**
     * Submits the whole return with three pickup dates and a reason, and emits the resulting
     * ReturnCost on the main thread.
     */
    public Observable<ReturnCost> returnOrder(String pickdate1, String pickdate2, String pickdate3, String returnReason) {
        return returnApi.returnOrder(pickdate1, pickdate2, pickdate3, returnReason)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(NetworkUtils.parseHttpErrors())
                .retryWhen(NetworkUtils.getRetryWhenNoNetwork(3))
                .flatMap(NetworkUtils.checkValidData())
                .flatMap(returnProduct -> Observable.just(returnProduct.returnCost));
    }

    /**
     * Sends an alternative pickup address for the return in progress and emits the ReturnCost from
     * the response.
     */
    public Observable<ReturnCost> modifyPickUpAddressReturn(String alternativeAddress) {
        return returnApi.modifyPickUpAddressReturn(alternativeAddress)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(NetworkUtils.parseHttpErrors())
                .retryWhen(NetworkUtils.getRetryWhenNoNetwork(3))
                .flatMap(NetworkUtils.checkValidData())
                .flatMap(returnProduct -> Observable.just(returnProduct.returnCost));
    }

    /**
     * True only if getReturnsData has already listed this key. The match is exact on strings, so
     * "7" matches but "07" does not.
     */
    public boolean isOrderAvailableForReturn(String orderPk) {

        return sCacheOrdersReturn.contains(orderPk);
    }

    //region Products post methods
    public void setProductsPost(List<CommonOrderProductData> cacheProducts) {
        // Each ordered line becomes a return entry built from its stock key, price and ordered
        // quantity.
        for (CommonOrderProductData o : cacheProducts) {
            ProductReturn p = new ProductReturn(o.getOrdlineFKStockpPK(), o.getOrdlinePrice(), o.getOrdlineQuantityOrdered());

            sCacheProductsPost.put(o.getOrdlineFKStockpPK(), p);
        }
    }

    /**
     * Returns null for a stock key that setProductsPost never stored.
     */
    public ProductReturn getProductPost(int stockPK) {

        return sCacheProductsPost.get(stockPK);
    }
    //endregion Products post methods
    public ReturnOrderSummary getReturnOrderSummary() {
        return sReturnOrderSummary;
    }

    /**
     * Replaces the shared summary for every instance.
     */
    public void setReturnOrderSummary(ReturnOrderSummary returnOrderSummary) {
        sReturnOrderSummary = returnOrderSummary;
    }

    /**
     * Needs a summary to be cached first, by getReturnOrderData or setReturnOrderSummary.
     */
    public List<String> getReturnDates() {
        return sReturnOrderSummary.getReturnDates();
    }

    /**
     * Same two-step pattern as getReturnOrderData: the waybill is selected by key and then read.
     * The result is not cached.
     */
    public Observable<WaybillSummary> getWaybillSummary(String key) {
        return mMyAccountApi.setWaybill(key)
                .subscribeOn(Schedulers.io())
                .compose(NetworkUtils.parseHttpErrors())
                .flatMap(ignored -> mMyAccountApi.getWaybill()
                        .compose(NetworkUtils.parseHttpErrors())
                        .flatMap(NetworkUtils.checkValidData()))
                .retryWhen(NetworkUtils.getRetryWhenNoNetwork(4));
    }

    /**
     * With waybill "55" this yields the domain URL followed by "/myreturn/getwaybill/id/55".
     */
    public String getWaybillPDFUrl(String waybillId) {
        return String.format("%s/myreturn/getwaybill/id/%s",
                DomainData.Instance.getUrl(),
                waybillId);
    }

    /**
     * Reads the expeditions from the order detail held in the shared BasketData instance, not from
     * anything this class fetched.
     */
    public boolean checkFlashSale(String expeditionPK) {
        List<OrderExpeditionData> orderExpeditionData = BasketData.sharedInstance().getOrderDetail()
                .getOrderExpeditions();
        boolean igual = false;
        // An expedition with a matching PK but a different delivery type does not end the loop.
        // Later entries are still checked, so the result is true if any entry with this PK is
        // FLASH_SALES.
        for (int i = 0; i < orderExpeditionData.size(); i++) {
            if (expeditionPK.equals(String.valueOf(orderExpeditionData.get(i).getPK()))) {
                if (DELIVERY_TYPE_FLASH_SALES.equals(orderExpeditionData.get(i).getDeliveryType())) {
                    igual = true;
                    break;
                }
            }
        }
        return igual;
    }
}
