/*
 * Declares Retrofit GET calls that fetch three address lookup lists, each returned as an RxJava
 * Observable of a ResponseWS wrapper.
 */
package com.norsania.norsania.ws.retrofit.api;

import com.norsania.norsania.ws.ResponseWS;
import com.norsania.norsania.ws.retrofit.model.AddressTypes;
import com.norsania.norsania.ws.retrofit.model.NumberTypes;
import com.norsania.norsania.ws.retrofit.model.StreetTypes;

import retrofit2.http.GET;

import rx.Observable;

public interface AddressInfoTypesApi {

    @GET("/select/getAddressTypes")
    Observable<ResponseWS<AddressTypes>> getAddressTypes();

    /**
     * Unlike its two siblings, this relative path ends in a slash.
     */
    @GET("/select/getStreetTypes/")
    Observable<ResponseWS<StreetTypes>> getStreetTypes();

    @GET("/select/getNumberTypes")
    Observable<ResponseWS<NumberTypes>> getNumberTypes();
}
