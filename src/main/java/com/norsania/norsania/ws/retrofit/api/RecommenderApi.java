/*
 * Posts one size-recommendation tracking event as a JSON:API Document, and the Void Observable
 * reports only completion or failure.
 */
package com.norsania.norsania.ws.retrofit.api;

import com.norsania.norsania.model.jsonApi.SizeRecommended;

import moe.banana.jsonapi2.Document;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface RecommenderApi {

    @POST("/api/v1/tracking/sizerecommended")
    Observable<Void> trackSizeRecommended(@Body Document<SizeRecommended> sizeRecommendedDocument);
}
