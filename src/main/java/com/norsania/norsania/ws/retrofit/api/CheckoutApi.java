/*
 * Declares Retrofit calls for checkout: placing the order, the 3-D Secure fingerprint, challenge
 * and redirect steps, installments, card-number and balance checks, payment-method selection,
 * cart-time refresh, Pix payment status and privacy version. Most calls are form-encoded POSTs
 * built from a caller-filled field map. Version 1 endpoints answer in ResponseWS, while the
 * version 2 and 3-D Secure endpoints answer in ResponseWS2.
 */
package com.norsania.norsania.ws.retrofit.api;

import com.norsania.norsania.model.checkout.BalancePayment;
import com.norsania.norsania.model.checkout.Challenge3DSResponse;
import com.norsania.norsania.model.checkout.CheckPixPaymentResponse;
import com.norsania.norsania.model.checkout.CheckoutV2Response;
import com.norsania.norsania.model.checkout.IdentifyShopperResponse;
import com.norsania.norsania.model.checkout.InstallmentsData;
import com.norsania.norsania.model.checkout.PaypalResponse;
import com.norsania.norsania.model.checkout.PixResponseWrapper;
import com.norsania.norsania.model.checkout.PrivacyVersionData;
import com.norsania.norsania.ws.ResponseWS;
import com.norsania.norsania.ws.ResponseWS2;

import java.util.List;
import java.util.Map;

import kotlin.Unit;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface CheckoutApi {

    /**
     * checkoutByStandard, checkoutByPix and checkoutByPayPal post to the same path and differ only
     * in the type the response is parsed into, so the caller must pick the method that matches the
     * payment data it put in paramsMap.
     */
    @POST("/mycart/checkout/v1")
    @FormUrlEncoded
    Observable<ResponseWS<List<Long>>> checkoutByStandard(@FieldMap Map<String, String> paramsMap);

    @POST("/mycart/checkout/version/2")
    @FormUrlEncoded
    Observable<ResponseWS2<CheckoutV2Response>> checkoutByStandardV2(@FieldMap Map<String, String> paramsMap);

    @POST("/mycart/checkout/v1")
    @FormUrlEncoded
    Observable<ResponseWS<PixResponseWrapper>> checkoutByPix(@FieldMap Map<String, String> paramsMap);

    /**
     * The challenge and redirect steps below both parse into Challenge3DSResponse, while the
     * fingerprint step parses into IdentifyShopperResponse.
     */
    @POST("/mycart/threeDSChallenge")
    @FormUrlEncoded
    Observable<ResponseWS2<Challenge3DSResponse>> checkoutChallenge3DS(@FieldMap Map<String, String> params);

    @POST("/mycart/threeDSFingerprint")
    @FormUrlEncoded
    Observable<ResponseWS2<IdentifyShopperResponse>> checkoutIdentifyShopper(@FieldMap Map<String, String> params);

    @POST("/mycart/threeDSRedirect")
    @FormUrlEncoded
    Observable<ResponseWS2<Challenge3DSResponse>> checkoutRedirect3DS(@FieldMap Map<String, String> params);

    @POST("/mycart/checkout/v1")
    @FormUrlEncoded
    Observable<ResponseWS<PaypalResponse>> checkoutByPayPal(@FieldMap Map<String, String> paramsMap);

    /**
     * The path segment method/GET is literal text; the request itself is a POST, and isFirst is
     * sent as true or false.
     */
    @POST("/payment/paymentMethods/method/GET")
    @FormUrlEncoded
    Observable<ResponseWS<InstallmentsData>> getInstallments(@Field("isFirst") boolean isFirst);

    @POST("/payment/selectedInstallment/method/POST")
    @FormUrlEncoded
    Observable<ResponseWS<Void>> selectInstallment(@Field("installment") String installment);

    @POST("/payment/number/method/POST")
    @FormUrlEncoded
    Observable<ResponseWS<Void>> checkCardNumber(@Field("number") String number);

    /**
     * Despite the method name, this posts to the deleteCreditCard path, sending deleteData as the
     * token field.
     */
    @POST("/mycart/deleteCreditCard/")
    @FormUrlEncoded
    Observable<ResponseWS<Void>> deletePaypalAccount(@Field("token") String deleteData);

    @POST("/mycart/balance")
    @FormUrlEncoded
    Observable<ResponseWS<BalancePayment>> balance(@Field("bin") String num_tarjeta);

    /**
     * Returns a bare Observable<Void> with no ResponseWS wrapper, so no response data reaches the
     * caller.
     */
    @GET("/mycart/setPaymentMethod/method/{method}")
    Observable<Void> setPaymentMethod(@Path("method") String method);

    /**
     * The result is typed as Kotlin Unit rather than a ResponseWS wrapper, so the caller gets
     * completion without response data.
     */
    @POST("/mycart/updateCartTime")
    @FormUrlEncoded
    Observable<Unit> updateCartTime(@FieldMap Map<String, String> paramsMap);

    /**
     * The Pix payment id is sent as the payment_id query parameter of a GET.
     */
    @GET("/mycart/checkPixPayment")
    Observable<ResponseWS<CheckPixPaymentResponse>> checkPixPayment(@Query("payment_id") String paymentId);

    @GET("/private/getPrivacyVersion")
    Observable<ResponseWS<PrivacyVersionData>> getPrivacyVersion();
}
