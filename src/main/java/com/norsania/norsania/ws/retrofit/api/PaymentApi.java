/*
 * Declares Retrofit calls for payment methods: listing them, deleting a saved agreement, choosing
 * a method and agreement, and asking whether the CVV field should be shown for an agreement and
 * address. The delete and choose calls are sent as POST with an x-method header.
 */
package com.norsania.norsania.ws.retrofit.api;

import com.norsania.norsania.model.checkout.payments.CvvVisibilityData;
import com.norsania.norsania.model.checkout.payments.PaymentsData;
import com.norsania.norsania.ws.ResponseWS;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface PaymentApi {

    @GET("/api/finances/payment/v1")
    Observable<ResponseWS<PaymentsData>> getPaymentMethods();

    /**
     * The agreement id goes into the path and every entry of paramsMap is form-encoded, while the
     * x-method header carries delete.
     */
    @FormUrlEncoded
    @POST("/api/finances/payment/v1/paymentAgreement/{paymentAgreement}")
    @Headers("x-method: delete")
    Observable<Void> deleteAgreement(@Path("paymentAgreement") String paymentAgreement, @FieldMap Map<String, String> paramsMap);

    /**
     * The choice is posted to the fixed summary id 1, with the header value in upper case, and the
     * response returns the updated PaymentsData.
     */
    @FormUrlEncoded
    @POST("/api/finances/payment/v1/summary/1")
    @Headers("x-method: PUT")
    Observable<ResponseWS<PaymentsData>> setPaymentMethod(
            @Field("paymentMethodSelected") String paymentMethodSelected,
            @Field("agreementSelected") String agreementSelected);

    /**
     * Both ids are URL-encoded into path segments of a plain GET.
     */
    @GET("/api/v1/finances/cvvVisible/agreement/{agreementId}/address/{addressId}")
    Observable<ResponseWS<CvvVisibilityData>> getCvvVisibility(@Path("agreementId") String agreementId, @Path("addressId") String addressId);
}
