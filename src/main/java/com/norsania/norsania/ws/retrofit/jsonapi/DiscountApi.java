package com.norsania.norsania.ws.retrofit.jsonapi;

import com.norsania.norsania.model.jsonApi.PromotionalCode;

import moe.banana.jsonapi2.Document;
import retrofit2.http.GET;
import retrofit2.http.Path;
import rx.Observable;

/**
 * Promotional codes, read as JSON:API documents (DiscountManager).
 */
public interface DiscountApi {

    @GET("/api/discounts/v1/promotions/{code}")
    Observable<Document<PromotionalCode>> getPromotion(@Path("code") String code);
}
