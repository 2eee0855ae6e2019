/*
 * Declares one Retrofit GET that reads chat availability from a widget endpoint as an Observable.
 */
package com.norsania.norsania.ws.retrofit.api;

import com.norsania.norsania.model.myaccount.help.ChatAvailability;
import com.norsania.norsania.ws.ResponseWS;

import retrofit2.http.GET;

import rx.Observable;

public interface ChatProviderApi {

    @GET("/api/widget/chatProvider/v1")
    Observable<ResponseWS<ChatAvailability>> getChatAvailability();

}
