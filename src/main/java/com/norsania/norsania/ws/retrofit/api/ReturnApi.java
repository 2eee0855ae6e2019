/*
 * Drives the return flow for an order through Retrofit calls exposed as RxJava Observables. Each
 * step that changes the return answers with ResponseReturnCost inside ResponseWS, so the caller
 * gets the updated cost after adding or removing a product, changing the reason or pickup address,
 * or submitting the return.
 */
package com.norsania.norsania.ws.retrofit.api;

import com.norsania.norsania.model.returns.ReturnOrderSummary;
import com.norsania.norsania.ws.ResponseWS;
import com.norsania.norsania.ws.myaccount.orders.ResponseReturnCost;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Streaming;

import rx.Observable;

public interface ReturnApi {

    @FormUrlEncoded
    @POST("/myreturn/addProduct")
    Observable<ResponseWS<ResponseReturnCost>> addProductReturn(@FieldMap Map<String, String> params);

    /**
     * Takes no arguments, so this POST carries no fields.
     */
    @POST("/myreturn/getOrderData")
    Observable<ResponseWS<ReturnOrderSummary>> getOrderDataToReturn();

    @GET("/myreturn/getwaybill/id/{id_bill_pdf}")
    @Streaming
    Observable<ResponseBody> getWaybillPDF(@Path("id_bill_pdf") String order);

    @FormUrlEncoded
    @POST("/myreturn/modifyPickupAddress")
    Observable<ResponseWS<ResponseReturnCost>> modifyPickUpAddressReturn(@Field("selectaddress") String selectaddress);

    @FormUrlEncoded
    @POST("/myreturn/modifyReason")
    Observable<ResponseWS<ResponseReturnCost>> modifyReasonReturn(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/myreturn/removeProduct")
    Observable<ResponseWS<ResponseReturnCost>> removeProductReturn(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/myreturn/returnOrder")
    Observable<ResponseWS<ResponseReturnCost>> returnOrder(@Field("return_date_combo") String return_date_combo,
                                                              @Field("selectaddress") String selectaddress,
                                                              @Field("collection-time") String collection_time,
                                                              @Field("accept_conditions") String accept_conditions);

    /**
     * With a Void result, no body is parsed; only completion or an error reaches the subscriber.
     */
    @POST("/myreturn/setOrderReturn/order/{order_pk}")
    Observable<Void> setOrderToReturn(@Path("order_pk") String order_pk);

}
