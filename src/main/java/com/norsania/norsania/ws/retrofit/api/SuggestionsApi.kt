/*
 * Retrofit call that sends an address query and a country as query parameters to an absolute
 * external URL. It returns the suggested addresses wrapped in ResponseWS.
 */
package com.norsania.norsania.ws.retrofit.api

import com.norsania.norsania.model.myaccount.SuggestAddress
import com.norsania.norsania.ws.ResponseWS

import retrofit2.http.GET
import retrofit2.http.Query

import rx.Observable

interface SuggestionsApi {

    @GET("http://address-recommender.example/api/suggest")
    fun getSuggestions(@Query("address") query: String, @Query("country") country: String): Observable<ResponseWS<List<SuggestAddress>>>
}
