/*
 * Fetches a promotional code by its text from the JSON:API discount endpoint. The request
 * subscribes on the IO scheduler and emits the result on the Android main thread.
 */
package com.norsania.norsania.manager;

import com.norsania.norsania.di.component.AppComponent;
import com.norsania.norsania.model.jsonApi.PromotionalCode;
import com.norsania.norsania.ws.retrofit.jsonapi.DiscountApi;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DiscountManager {

    public static final String TAG = "DiscountManager";

    @Inject
    DiscountApi discountApi;

    @Inject
    public DiscountManager(AppComponent appComponent) {
        appComponent.inject(this);
    }

    public Observable<PromotionalCode> getPromotion(String code) {
        // Unlike the other managers, no HTTP error parsing is applied here. The document's object
        // is cast to PromotionalCode, so any other resource type fails with ClassCastException.
        return discountApi.getPromotion(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(promotionalCodeDocument -> Observable.just((PromotionalCode) promotionalCodeDocument.asObjectDocument().get()));
    }
}
