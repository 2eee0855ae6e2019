/*
 * Retrofit call that fetches the menu as an RxJava 2 Single.
 */
package com.norsania.norsania.ws.retrofit.api

import com.norsania.norsania.data.net.search.Menu

import io.reactivex.Single

import retrofit2.http.GET

interface SearchApi {

    @GET("/api/menu/v2?private=\"\"")
    fun getMenu(): Single<Menu>
}
