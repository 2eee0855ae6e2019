/*
 * Declares Retrofit calls for the shopping cart: reading its summary, adding, removing and editing
 * lines, changing delivery address, carrier and premium status, and fetching vouchers and
 * reopenable orders. Mutating calls are POSTs whose arguments become form fields or path segments.
 * Every method returns an RxJava Observable from Retrofit's adapter, so no request is sent until
 * something subscribes.
 */
package com.norsania.norsania.ws.retrofit.api;

import com.norsania.norsania.model.basket.OrdersToReopenData;
import com.norsania.norsania.model.basket.VouchersData;
import com.norsania.norsania.model.basket.mycart.MyCartSummaryData;
import com.norsania.norsania.ws.ResponseWS;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface BasketApi {

    /**
     * The dummy argument is sent as the dummy query parameter, so passing a different value on
     * each call gives each request a distinct URL.
     */
    @GET("/mycart/getSummaryData")
    Observable<ResponseWS<MyCartSummaryData>> getSummaryBasket(@Query("dummy") long dummy);

    /**
     * The fifth argument is sent under the form key isSizeRecommened exactly as written, and the
     * int is sent as its decimal text.
     */
    @FormUrlEncoded
    @POST("/mycart/addProduct")
    Observable<ResponseWS<Void>> addProduct(
            @Field("product") int product,
            @Field("quantity") int quantity,
            @Field("context") String context,
            @Field("sizeRecommended") String sizeRecommended,
            @Field("isSizeRecommened") int dummy);

    @FormUrlEncoded
    @POST("/mycart/deleteProduct")
    Observable<ResponseWS<Void>> deleteProduct(@Field("product") int product);

    @FormUrlEncoded
    @POST("/mycart/changeQuantity")
    Observable<ResponseWS<Void>> changeQuantity(
            @Field("product") int product,
            @Field("quantity") int quantity,
            @Field("context") String context);

    @FormUrlEncoded
    @POST("/mycart/changeSize")
    Observable<ResponseWS<Void>> changeSize(
            @Field("ordline") int ordline,
            @Field("product") int product,
            @Field("context") String context);

    @FormUrlEncoded
    @POST("/mycart/changeDeliveryAddress")
    Observable<ResponseWS<Void>> changeDeliveryAddress(@Field("address_delivery") String addressId);

    /**
     * This overload puts the voucher id into the path, so 42 requests
     * /mycart/selectVoucher/voucher/42; the overload below requests the bare path with no id.
     */
    @GET("/mycart/selectVoucher/voucher/{voucher_id}")
    Observable<ResponseWS<VouchersData>> getVouchersData(@Path(value = "voucher_id") int vouchersId);

    @GET("/mycart/selectVoucher")
    Observable<ResponseWS<VouchersData>> getVouchersData();

    /**
     * Both changeCarrier overloads put carrierId in the path. This one form-encodes every map
     * entry, and Retrofit rejects a null map or a null value before sending. The overload below
     * posts with no form fields.
     */
    @FormUrlEncoded
    @POST("/mycart/changeCarrier/carrier/{carrier_id}")
    Observable<ResponseWS<Void>> changeCarrier(@Path(value = "carrier_id") int carrierId, @FieldMap Map<String, String> paramsMap);

    @POST("/mycart/changeCarrier/carrier/{carrier_id}")
    Observable<ResponseWS<Void>> changeCarrier(@Path(value = "carrier_id") int carrierId);

    @POST("/mycart/setPremium/status/{status}")
    Observable<ResponseWS<Void>> setPremiumStatus(@Path(value = "status") int status);

    /**
     * This call uses a /myaccount path even though it is declared in the cart interface.
     */
    @POST("/myaccount/getOrdersToReopen/campaign/{campaign}")
    Observable<ResponseWS<OrdersToReopenData>> getOrdersToReopen(@Path(value = "campaign") int campaign);
}
