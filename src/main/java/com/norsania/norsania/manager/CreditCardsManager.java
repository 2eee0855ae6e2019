/*
 * Handles saved payment means: selecting a card, PayPal or Pix agreement, listing payment methods,
 * fetching CVV visibility data, and deleting a card agreement. It also checks for or clears cards
 * stored on the device. Network calls subscribe on the IO scheduler, and the local card store is
 * reached through the injected Context. Both injected fields must therefore be set before any
 * method is used.
 */
package com.norsania.norsania.manager;

import android.content.Context;

import com.norsania.norsania.di.component.AppComponent;
import com.norsania.norsania.model.basket.PaymentType;
import com.norsania.norsania.model.checkout.payments.CvvVisibilityData;
import com.norsania.norsania.model.checkout.payments.PaymentAgreement;
import com.norsania.norsania.model.checkout.payments.PaymentsData;
import com.norsania.norsania.model.myaccount.express.CardsLocalStore;
import com.norsania.norsania.ws.retrofit.NetworkUtils;
import com.norsania.norsania.ws.retrofit.api.PaymentApi;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.schedulers.Schedulers;

public class CreditCardsManager {

    @Inject
    PaymentApi paymentApi;

    @Inject
    Context context;

    public CreditCardsManager(AppComponent appComponent) {
        appComponent.inject(this);
    }

    public Observable<PaymentsData> setPaymentMethod(PaymentType paymentType, String paymentId) {
        String paymentTypePath = "";

        // Maps several payment types onto one path segment. Both card types give "cards", the
        // three PayPal types give "paypal" and Pix gives "pix". Any other type leaves the path as
        // "", and a null type throws NullPointerException from the switch.
        switch (paymentType) {
            case PAYMENT_TYPE_CARD:
            case PAYMENT_TYPE_CARD_EXPRESS:
                paymentTypePath = "cards";
                break;
            case PAYMENT_TYPE_PAYPAL:
            case PAYMENT_TYPE_PAYPAL_EXPRESS:
            case PAYMENT_TYPE_PAYPAL_DEBIT:
                paymentTypePath = "paypal";
                break;
            case PAYMENT_TYPE_PIX:
                paymentTypePath = "pix";
                break;
        }

        // A null paymentId is sent as "" instead of null.
        return paymentApi.setPaymentMethod(paymentTypePath, (paymentId == null ? "" : paymentId))
                .subscribeOn(Schedulers.io())
                .compose(NetworkUtils.parseHttpErrors())
                .flatMap(NetworkUtils.checkValidDataByCodes())
                .flatMap(Observable::just);
    }

    public Observable<PaymentsData> getPaymentMethods() {
        return paymentApi.getPaymentMethods()
                .subscribeOn(Schedulers.io())
                .compose(NetworkUtils.parseHttpErrors())
                .flatMap(NetworkUtils.checkValidDataByCodes())
                .flatMap(Observable::just);
    }

    public Observable<CvvVisibilityData> getCvvVisibility(String agreementId, String cardBrand) {
        // The API takes the brand first, so the arguments are passed in the reverse of this
        // method's order.
        return paymentApi.getCvvVisibility(cardBrand, agreementId)
                .subscribeOn(Schedulers.io())
                .compose(NetworkUtils.parseHttpErrors())
                .flatMap(NetworkUtils.checkValidDataByCodes())
                .flatMap(Observable::just);
    }

    public boolean hasStoredCardsIndevice() {
        return CardsLocalStore.INSTANCE.existCardDataFile(context);
    }

    public void removeStoredCardsInDevice() {
        CardsLocalStore.INSTANCE.deleteAllCards(context);
    }

    /**
     * Sends two fixed form values for the agreement's id, so agreement must be non-null. Only
     * parseHttpErrors is applied; no body code check follows.
     */
    public Observable<Void> deleteCreditCard(PaymentAgreement agreement) {
        Map<String, String> params = new HashMap<>();
        params.put("delete", "delete");
        params.put("gateway", "Adyen");

        return paymentApi.deleteAgreement(agreement.getId(), params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkUtils.parseHttpErrors());
    }
}
