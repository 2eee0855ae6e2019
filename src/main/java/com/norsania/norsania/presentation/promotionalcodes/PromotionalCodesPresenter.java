/*
 * Submits a promotional code and tells the view whether it was accepted. applyCode subscribes to
 * the discount manager's request with a progress dialog around it and delivers results on the main
 * thread. On failure it turns the first JSON:API error code from the server into a string
 * resource, which the view shows. Any response that cannot be read this way falls back to the
 * generic message.
 */
package com.norsania.norsania.presentation.promotionalcodes;

import com.norsania.norsania.R;
import com.norsania.norsania.manager.DiscountManager;
import com.norsania.norsania.model.jsonApi.PromotionalCode;
import com.norsania.norsania.presentation.BasePresenter;
import com.norsania.norsania.utils.rx.LifeCycleObserver;
import com.norsania.norsania.ws.retrofit.RetrofitException;

import java.util.List;

import javax.inject.Inject;

import moe.banana.jsonapi2.Document;

import rx.android.schedulers.AndroidSchedulers;

public class PromotionalCodesPresenter extends BasePresenter<PromotionalCodesView> {

    @Inject DiscountManager mManager;

    /**
     * These must stay initialized with string literals so they remain constant expressions, which
     * switch case labels require.
     */
    private final String NOT_VALID = "2";
    private final String USED = "3";
    private final String MAX_COUPONS_REACHED = "4";

    @Inject
    public PromotionalCodesPresenter() {
        super("");
    }

    public void applyCode(String code) {
        // The dialog is shown when the subscription starts and dismissed when it ends, so it
        // closes on both success and error.
        mManager.getPromotion(code)
                .doOnSubscribe(getView()::showProgressDialog)
                .doOnUnsubscribe(getView()::dismissProgressDialog)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LifeCycleObserver<PromotionalCode>() {
                    @Override
                    public void onError(Throwable throwable) {
                        int errorMessageId = determineCouponError(throwable);
                        getView().showErrorMessageByCode(errorMessageId);
                        trackError(throwable);
                    }

                    @Override
                    public void onNext(PromotionalCode promotionalCode) {
                        // On success the presenter only tells the view; the returned
                        // PromotionalCode is not read.
                        getView().onPromotionalCodeApplied();
                    }
                });
    }

    private int determineCouponError(Throwable throwable) {
        moe.banana.jsonapi2.Error error;

        try {
            // A failed cast, an unreadable body, a null body or an empty error list all throw in
            // this block and end in the catch.
            RetrofitException e = (RetrofitException) throwable;
            Document body = e.getErrorBodyAs(Document.class);
            List<moe.banana.jsonapi2.Error> errors = body.errors();
            error = errors.get(0);
        } catch (Exception e) {
            // If unexpected response, show unknown error
            return R.string.msg0100500;
        }

        String errorCode = error.getCode();

        // A null code leads to the generic message, because a switch on a null string would throw
        // a NullPointerException outside the try block.
        if (errorCode == null) {
            return R.string.msg0100500;
        }
        // Example: error code "3" selects msg0200028, while an unlisted code such as "9" falls to
        // the default message.
        switch (errorCode) {
            case NOT_VALID:
                return R.string.msg0200030;
            case USED:
                return R.string.msg0200028;
            case MAX_COUPONS_REACHED:
                return R.string.msg0200029;
            default:
                return R.string.msg0100500;
        }
    }
}
