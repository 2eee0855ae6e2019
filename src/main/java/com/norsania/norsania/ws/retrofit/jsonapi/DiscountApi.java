package com.norsania.norsania.ws.retrofit.jsonapi;

import com.norsania.norsania.model.jsonApi.PromotionalCode;

import moe.banana.jsonapi2.Document;
import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;

/**
 * The json api promotional-code service (DiscountManager): the promotion of a code, as a
 * JSON:API document of one PromotionalCode.
 */
public interface DiscountApi {

    @GET("/api/v1/promotionalcodes/{code}")
    Observable<Document<PromotionalCode>> getPromotion(@Path("code") String code);
}
