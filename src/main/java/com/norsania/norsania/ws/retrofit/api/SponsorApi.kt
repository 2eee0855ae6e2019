/*
 * Retrofit POST that sends a code in the path and returns sponsor data wrapped in ResponseWS as an
 * Observable.
 */
package com.norsania.norsania.ws.retrofit.api

import com.norsania.norsania.model.myaccount.SponsorBean
import com.norsania.norsania.ws.ResponseWS

import retrofit2.http.POST
import retrofit2.http.Path

import rx.Observable

interface SponsorApi {
    @POST("/api/v1/mgm/sponsorinfo/code/{code}")
    fun getSponsoredInfo(@Path("code") code: String): Observable<ResponseWS<SponsorBean>>
}
