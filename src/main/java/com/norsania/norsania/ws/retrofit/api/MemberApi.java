package com.norsania.norsania.ws.retrofit.api;

import com.norsania.norsania.model.member.MemberResponse;
import com.norsania.norsania.ws.ResponseWS;

import retrofit2.http.GET;

import rx.Observable;

/**
 * The member service of the older graph (MemberManager): the signed-in member's data.
 */
public interface MemberApi {

    @GET("/api/v1/members/me")
    Observable<ResponseWS<MemberResponse>> getMemberData();
}
