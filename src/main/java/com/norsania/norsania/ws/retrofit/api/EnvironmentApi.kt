/*
 * Retrofit call that reads one named environment variable, wrapped in ResponseWS, as an RxJava 1
 * Observable.
 */
package com.norsania.norsania.ws.retrofit.api

import com.norsania.norsania.model.environment.EnvironmentPremiumDTO
import com.norsania.norsania.ws.ResponseWS

import retrofit2.http.GET
import retrofit2.http.Query

import rx.Observable

interface EnvironmentApi {

    @GET("/public/getEnvVarValue")
    fun getEnvironmentValue(@Query("name") name: String): Observable<ResponseWS<EnvironmentPremiumDTO>>
}
