/*
 * Declares Retrofit calls for delivery logistics: drop points near a coordinate, postcode
 * autocomplete, delivery address lists, choosing the delivery method and address, and adding,
 * updating or deleting addresses. Updates and deletes go out as POST with an x-method header of
 * put or delete, so the intended verb travels in that header, not in the HTTP method.
 */
package com.norsania.norsania.ws.retrofit.api;

import com.norsania.norsania.model.droppoint.AddressesResponse;
import com.norsania.norsania.model.droppoint.AutoComplete;
import com.norsania.norsania.model.droppoint.DeliveryAddresses;
import com.norsania.norsania.model.droppoint.DeliveryPoints;
import com.norsania.norsania.model.droppoint.SetDelivery;
import com.norsania.norsania.model.droppoint.UpdateAddressResponse;
import com.norsania.norsania.ws.ResponseWS;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface DropPointInterceptorApi {

    /**
     * Each float goes into the path through its string form, so 40.4168f becomes 40.4168, while a
     * tiny value such as 0.0001f becomes 1.0E-4.
     */
    @GET("/api/widget/droppoint/v1/latitude/{latitude}/longitude/{longitude}")
    Observable<ResponseWS<DeliveryPoints>> getDeliveryPoints(
            @Path(value = "latitude") float latitude,
            @Path(value = "longitude") float longitude);

    @GET("/api/logistic/delivery/v1/deliveryMethod/MA")
    Observable<ResponseWS<AddressesResponse>> getAddresses();

    @GET("/api/logistic/delivery/v1")
    Observable<ResponseWS<DeliveryAddresses>> getDeliveryAddresses();

    /**
     * The typed text fills one path segment and is URL-encoded, so a slash in it becomes %2F
     * instead of splitting the path.
     */
    @GET("/api/widget/autocomplete/v1/type/zipcode/datapart/{datapartText}")
    Observable<ResponseWS<AutoComplete>> autoCompleteCP(@Path(value = "datapartText") String query);

    @FormUrlEncoded
    @POST("/api/logistic/delivery/v1/summary/{pk_summary}")
    @Headers("x-method: put")
    Observable<ResponseWS<SetDelivery>> setSelectedDelivery(
            @Path(value = "pk_summary") int pk_summary,
            @Field("deliveryMethodSelected") String methodSelected,
            @Field("deliveryAddressSelected") String addressSelected);

    /**
     * New addresses are always posted to the fixed address id 1.
     */
    @FormUrlEncoded
    @POST("/api/logistic/delivery/v1/address/1")
    Observable<ResponseWS<UpdateAddressResponse>> addNewAddress(@FieldMap Map<String, String> paramsMap);

    @FormUrlEncoded
    @POST("/api/logistic/delivery/v1/address/{pk_address}")
    @Headers("x-method: put")
    Observable<ResponseWS<UpdateAddressResponse>> updateAddress(
            @Path(value = "pk_address") String pk_address,
            @FieldMap Map<String, String> paramsMap);

    /**
     * Unlike the other address writes, this one is not form-encoded; emptyBody is passed as the
     * raw request body.
     */
    @POST("/api/logistic/delivery/v1/address/{pk_address}")
    @Headers("x-method: delete")
    Observable<ResponseWS<UpdateAddressResponse>> deleteAddress(
            @Path(value = "pk_address") String pk_address,
            @Body String emptyBody);
}
