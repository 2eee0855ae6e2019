/*
 * Declares Retrofit form-encoded POST calls for postal-code details and lists, states and cities,
 * each returned as an Observable of ResponseWS. Each call also sends a method form field next to
 * its own parameters.
 */
package com.norsania.norsania.ws.retrofit.api;

import com.norsania.norsania.model.myaccount.CEP.CEPData;
import com.norsania.norsania.model.myaccount.CEP.CitiesData;
import com.norsania.norsania.model.myaccount.CEP.StatesData;
import com.norsania.norsania.ws.ResponseWS;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Service that we will be using to retrieve data related to Brazil's postal  code, address etc
 */
public interface CEPDataApi {

    @FormUrlEncoded
    @POST("/app/cepInfo")
    Observable<ResponseWS<CEPData>> getCepInfo(
            @Field("cep") String cep,
            @Field("method") String method);

    /**
     * Entries of queryParamsMap go into the URL query string, while method goes into the form
     * body, so one request carries both.
     */
    @FormUrlEncoded
    @POST("/app/cep")
    Observable<ResponseWS<CEPData>> getCepList(
            @QueryMap Map<String, String> queryParamsMap,
            @Field("method") String method);

    @FormUrlEncoded
    @POST("/app/state")
    Observable<ResponseWS<StatesData>> getStates(@Field("method") String method);

    /**
     * The caller's stateId is sent under the form key state.
     */
    @FormUrlEncoded
    @POST("/app/city")
    Observable<ResponseWS<CitiesData>> getCities(
            @Field("state") String stateId,
            @Field("method") String method);
}
