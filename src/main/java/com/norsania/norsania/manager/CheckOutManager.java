/*
 * Wraps the checkout REST calls as RxJava 1 observables that subscribe on the IO scheduler. They
 * cover balance, payment method and installments, PayPal, Pix and card checkouts, cart time, and
 * the 3DS identify, challenge and redirect steps. Most calls compose NetworkUtils.parseHttpErrors
 * over the raw stream and then flatMap each body through checkValidDataByCodes. Standard card
 * checkout uses its own parser, which turns an invalid body into an ErrorCodeException carrying
 * the server's first error message. The 3DS calls share one generic parser over ResponseWS2.
 */
package com.norsania.norsania.manager;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.norsania.norsania.model.basket.PaymentMethod;
import com.norsania.norsania.model.checkout.BalancePayment;
import com.norsania.norsania.model.checkout.Challenge3DSResponse;
import com.norsania.norsania.model.checkout.CheckPixPaymentResponse;
import com.norsania.norsania.model.checkout.CheckoutV2Response;
import com.norsania.norsania.model.checkout.IdentifyShopperResponse;
import com.norsania.norsania.model.checkout.InstallmentsData;
import com.norsania.norsania.model.checkout.PaypalDataPayment;
import com.norsania.norsania.model.checkout.PaypalResponse;
import com.norsania.norsania.model.checkout.PixResponseWrapper;
import com.norsania.norsania.model.checkout.PrivacyVersionData;
import com.norsania.norsania.utils.L;
import com.norsania.norsania.ws.ResponseWS;
import com.norsania.norsania.ws.ResponseWS2;
import com.norsania.norsania.ws.errors.ErrorCodeException;
import com.norsania.norsania.ws.retrofit.NetworkUtils;
import com.norsania.norsania.ws.retrofit.api.CheckoutApi;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import kotlin.Unit;

import rx.Observable;
import rx.schedulers.Schedulers;

public class CheckOutManager {

    static final String TAG = "CheckOutManager";

    /**
     * This field is set either by the constructor or by CheckOutManager_MembersInjector. Every
     * method reads it when building its observable, so it must be set before any call.
     */
    @Inject
    CheckoutApi mCheckOutApi;
    public CheckOutManager(CheckoutApi api) {
        this.mCheckOutApi = api;
    }

    /**
     * No HTTP error parsing is applied here. A null or invalid body is emitted as a null item
     * rather than an error, so subscribers must handle a null BalancePayment.
     */
    public Observable<BalancePayment> getPaymentBalance(String session) {
        return mCheckOutApi.balance(session)
                .subscribeOn(Schedulers.io())
                .map(data -> {
                    if (data != null && data.isValid()) {
                        return data.getData();
                    } else {
                        return null;
                    }
                });
    }

    public Observable<Void> setPaymentMethod(PaymentMethod paymentMethod) {
        // The enum name is lowercased with the root locale, so the path sent does not depend on
        // the device locale.
        String paymentName = paymentMethod.name().toLowerCase(Locale.ROOT);

        return mCheckOutApi.setPaymentMethod(paymentName)
                .subscribeOn(Schedulers.io())
                .compose(NetworkUtils.parseHttpErrors());
    }

    /**
     * This is the pipeline most methods here share. parseHttpErrors is composed over the whole
     * stream first, and only then is each body passed to checkValidDataByCodes, whose result is
     * what the caller receives.
     */
    public Observable<Void> selectInstallment(String id) {
        return mCheckOutApi.selectInstallment(id)
                .subscribeOn(Schedulers.io())
                .compose(NetworkUtils.parseHttpErrors())
                .flatMap(NetworkUtils.checkValidDataByCodes());
    }

    public Observable<InstallmentsData> getInstallments(boolean isPartialPayment) {
        return mCheckOutApi.getInstallments(isPartialPayment)
                .subscribeOn(Schedulers.io())
                .compose(NetworkUtils.parseHttpErrors())
                .flatMap(NetworkUtils.checkValidDataByCodes());
    }

    public Observable<PrivacyVersionData> getPrivacyVersion() {
        return mCheckOutApi.getPrivacyVersion()
                .subscribeOn(Schedulers.io())
                .compose(NetworkUtils.parseHttpErrors())
                .flatMap(NetworkUtils.checkValidDataByCodes());
    }

    /**
     * Picks the message for a failed checkout. If the first value under the body's errors object
     * starts with "msg", that value is the message; otherwise the fallback is used. Example:
     * {"errors":{"cvv":"msg_cvv"}} gives "msg_cvv", while {"errors":{"cvv":"Wrong"}} or a body
     * with no errors key gives the fallback.
     */
    private static ErrorCodeException getMessageErrorCheckout(String data, String value) {
        String msg = extractFirstCheckoutError(data);
        String message = msg.startsWith("msg")
                ? msg
                : value;

        return new ErrorCodeException(message);
    }

    /**
     * Returns the first entry's value of the top-level errors object as a string. It returns ""
     * when data is null or empty, has no errors key, or parsing fails. Any exception is logged and
     * swallowed, for example malformed JSON, a top-level array (the JsonObject cast fails), an
     * empty errors object (next() throws) or a non-primitive value (getAsString throws).
     */
    private static String extractFirstCheckoutError(String data) {
        String firstError = "";
        try {
            if (!TextUtils.isEmpty(data)) {
                JsonParser jsonParser = new JsonParser();
                JsonObject jsonObject = (JsonObject) jsonParser.parse(data);

                if (jsonObject.has("errors")) {
                    JsonObject errors = jsonObject.getAsJsonObject("errors");
                    Map.Entry<String, JsonElement> firstMap = errors.entrySet().iterator().next();
                    JsonElement firstErrors = firstMap.getValue();
                    firstError = firstErrors.getAsString();

                }
            }
        } catch (Exception e) {
            L.LOGE(TAG, "Exception getting checkout error message", e);
        }

        return firstError;
    }

    public Observable<Void> deletePaypalAccount(String accountId) {
        return mCheckOutApi.deletePaypalAccount(accountId)
                .subscribeOn(Schedulers.io())
                .compose(NetworkUtils.parseHttpErrors())
                .flatMap(NetworkUtils.checkValidDataByCodes());
    }

    public Observable<PaypalDataPayment> checkoutByPaypal(Map<String, String> params) {
        // nonNullMap is called only for its effect on params, and its return value is discarded.
        NetworkUtils.nonNullMap(params);

        // The validated PaypalResponse is narrowed to its PayPal data before it reaches the
        // subscriber.
        return mCheckOutApi.checkoutByPayPal(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkUtils.parseHttpErrors())
                .flatMap(NetworkUtils.checkValidDataByCodes())
                .map(PaypalResponse::getPaypalData);
    }

    public Observable<PixResponseWrapper> checkoutByPix(Map<String, String> params) {
        NetworkUtils.nonNullMap(params);

        return mCheckOutApi.checkoutByPix(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkUtils.parseHttpErrors())
                .flatMap(NetworkUtils.checkValidDataByCodes());
    }

    public Observable<CheckPixPaymentResponse> checkPixPayment(String id) {
        return mCheckOutApi.checkPixPayment(id)
                .subscribeOn(Schedulers.io())
                .compose(NetworkUtils.parseHttpErrors())
                .flatMap(NetworkUtils.checkValidDataByCodes());
    }

    /**
     * No checkValidDataByCodes step follows here, so the Unit is emitted without a body code
     * check.
     */
    public Observable<Unit> updateCartTime(Map<String, String> params) {
        return mCheckOutApi.updateCartTime(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkUtils.parseHttpErrors());
    }

    public Observable<Void> checkCardNumber(String cardNumber) {
        return mCheckOutApi.checkCardNumber(cardNumber)
                .subscribeOn(Schedulers.io())
                .compose(NetworkUtils.parseHttpErrors())
                .flatMap(NetworkUtils.checkValidDataByCodes());
    }

    /**
     * Uses parseCheckoutResponse rather than the shared validity check, so a failed checkout
     * carries the server's error message.
     */
    public Observable<List<Long>> checkoutByStandard(Map<String, String> params) {
        NetworkUtils.nonNullMap(params);

        return mCheckOutApi.checkoutByStandard(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkUtils.parseHttpErrors())
                .flatMap(this::parseCheckoutResponse);
    }

    public Observable<CheckoutV2Response> checkoutByStandardV2(Map<String, String> params) {
        NetworkUtils.nonNullMap(params);
        // These puts change the caller's map and replace any values it already held under these
        // keys. The map must therefore be mutable, or put throws UnsupportedOperationException.
        params.put("tds_channel", "android");
        params.put("tds_encryptedCardNumber", "");
        params.put("tds_encryptedExpiryMonth", "");
        params.put("tds_encryptedExpiryYear", "");
        params.put("tds_encryptedSecurityCode", "");

        return mCheckOutApi.checkoutByStandardV2(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkUtils.parseHttpErrors())
                .flatMap(this::parse3DSData);
    }

    /**
     * The identify, challenge and redirect calls all share parse3DSData for validation.
     */
    public Observable<IdentifyShopperResponse> checkoutIdentifyShopper(Map<String, String> params) {
        return mCheckOutApi.checkoutIdentifyShopper(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkUtils.parseHttpErrors())
                .flatMap(this::parse3DSData);
    }

    public Observable<Challenge3DSResponse> checkoutChallenge3DS(Map<String, String> params) {
        return mCheckOutApi.checkoutChallenge3DS(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkUtils.parseHttpErrors())
                .flatMap(this::parse3DSData);
    }

    public Observable<Challenge3DSResponse> checkoutRedirect3DS(Map<String, String> params) {
        return mCheckOutApi.checkoutRedirect3DS(params)
                .subscribeOn(Schedulers.io())
                .compose(NetworkUtils.parseHttpErrors())
                .flatMap(this::parse3DSData);
    }

    /**
     * Serialises the data field back to JSON, both for logging and for the error parser. If the
     * response is valid, that JSON is deserialised into List<Long> through a TypeToken, which
     * keeps the element type. When data is null the string is "", and Gson returns null for empty
     * input, so a valid body without data emits a null item.
     */
    private Observable<List<Long>> parseCheckoutResponse(ResponseWS<List<Long>> value) {
        Gson gson = new GsonBuilder().create();
        String data = value.getData() != null
                ? gson.toJson(value.getData())
                : "";
        L.LOGD(TAG, "JSON data: " + data);

        if (value.isValid()) {
            return Observable.just(gson.fromJson(data, new TypeToken<List<Long>>() {}.getType()));

        } else {
            return Observable.error(getMessageErrorCheckout(data, value.getTextCode()));
        }
    }

    /**
     * Generic over the payload type, so four different response types reuse one branch. A valid
     * response emits its data; any other response becomes an ErrorCodeException built from
     * getErrorCode().
     */
    private <T> Observable<T> parse3DSData(ResponseWS2<T> value) {
        if (value.isValid()) {
            return Observable.just(value.getData());

        } else {
            return Observable.error(new ErrorCodeException(value.getErrorCode()));
        }
    }

    public enum ResultCode {
        IdentifyShopper("IdentifyShopper"),
        ChallengeShopper("ChallengeShopper"),
        RedirectShopper("RedirectShopper"),
        Authorised("Authorised"),
        Denied("Denied");

        private final String value;

        ResultCode(String value) {
            this.value = value;
        }

        /**
         * This overloads Object.equals rather than overriding it, so it is chosen only when the
         * argument's static type is String. The match is exact and case-sensitive. Example:
         * Authorised.equals("Authorised") is true, but "authorised" or null gives false.
         */
        public boolean equals(String value) {
            return this.value.equals(value);
        }
    }
}
