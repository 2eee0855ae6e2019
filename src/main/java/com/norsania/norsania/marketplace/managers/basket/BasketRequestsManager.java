/*
 * Builds basket data from the account header data. getHeaderData runs on an IO thread and its
 * results are delivered on the main thread. The order items number is turned into an Integer and
 * passed to BasketParser together with an empty group list. The component's inject call in the
 * constructor fills the fields.
 */
package com.norsania.norsania.marketplace.managers.basket;

import android.content.Context;

import com.norsania.norsania.di.component.AppComponent;
import com.norsania.norsania.manager.MyAccountManager;
import com.norsania.norsania.marketplace.model.basket.Basket;
import com.norsania.norsania.marketplace.ws.parser.basket.BasketParser;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BasketRequestsManager {

    @Inject
    Context mContext;

    @Inject
    @SuppressWarnings("WeakerAccess")
    protected MyAccountManager mAccountManager;

    @Inject
    BasketParser mBasketParser;

    @Inject
    public BasketRequestsManager(AppComponent appComponent) {
        appComponent.inject(this);
    }

    public Observable<Basket> getBasket(boolean getExtraData) {
        return getSeltaRiaItemsCountObservable(getExtraData)
                .flatMap(itemsNumber ->
                        // only the items count is known, no basket groups are parsed
                        Observable.just(mBasketParser.parseBasket(new ArrayList<>(), itemsNumber.intValue())));
    }

    /**
     * Integer.valueOf throws NumberFormatException on a non-numeric count. Because the call
     * happens inside flatMap, the returned observable reports it through onError instead of
     * throwing it to the caller.
     */
    public Observable<Integer> getSeltaRiaItemsCountObservable(boolean getExtraData) {
        return mAccountManager
                .getHeaderData(getExtraData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(headerData ->
                        Observable.just(Integer.valueOf(headerData.getHeaderOrderData().getOrderItemsNumber())));
    }
}
