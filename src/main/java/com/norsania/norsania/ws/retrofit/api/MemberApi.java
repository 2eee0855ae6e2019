package com.norsania.norsania.ws.retrofit.api;

import com.norsania.norsania.model.myaccount.MemberBean;
import com.norsania.norsania.ws.ResponseWS;

import retrofit2.http.GET;

import rx.Observable;

/**
 * The signed-in member's data (MemberManager).
 */
public interface MemberApi {

    @GET("/myaccount/getUserData")
    Observable<ResponseWS<MemberBean>> getMemberData();
}
