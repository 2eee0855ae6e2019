/*
 * Declares Retrofit calls for the member account area: required and editable personal data,
 * addresses, orders and their details, returns and waybills, help questions, order reopening,
 * sponsor and member-get-member data, SMS phone validation and premium status. Reads are mostly
 * GETs returning an Observable of ResponseWS around a model type. Writes are form-encoded POSTs
 * built from single fields or a caller-filled map. A few calls return a bare Observable<Void>, so
 * their responses carry no data.
 */
package com.norsania.norsania.ws.retrofit.api;

import com.norsania.norsania.model.basket.VouchersAndPromotionsData;
import com.norsania.norsania.model.basket.orderdetail.OrderDetailBean;
import com.norsania.norsania.model.myaccount.HeaderData;
import com.norsania.norsania.model.myaccount.MemberAddress;
import com.norsania.norsania.model.myaccount.MemberBean;
import com.norsania.norsania.model.myaccount.MemberData;
import com.norsania.norsania.model.myaccount.PremiumStatus;
import com.norsania.norsania.model.myaccount.RequiredMemberData;
import com.norsania.norsania.model.myaccount.SMSCodeData;
import com.norsania.norsania.model.myaccount.SMSData;
import com.norsania.norsania.model.myaccount.help.HelpOrdersData;
import com.norsania.norsania.model.myaccount.mgm.InvitationBeam;
import com.norsania.norsania.model.myaccount.mgm.SponsoredBean;
import com.norsania.norsania.model.myaccount.mgm.VoucherGodfatherBean;
import com.norsania.norsania.model.myaccount.orders.OrderListBean;
import com.norsania.norsania.model.returns.Returns;
import com.norsania.norsania.model.returns.WaybillSummary;
import com.norsania.norsania.ws.ResponseWS;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface MyAccountApi {

    @GET("/myaccount/getRequiredUserData")
    Observable<ResponseWS<RequiredMemberData>> getRequiredUserData();

    /**
     * Takes no order id, unlike getOrder below, which names the order by orderPk in its path.
     */
    @GET("/myaccount/getOrderDetailData")
    Observable<ResponseWS<OrderDetailBean>> getOrderDetail();

    /**
     * The map is form-encoded entry by entry; Retrofit rejects a null map or a null value before
     * sending, and an empty map sends no fields.
     */
    @FormUrlEncoded
    @POST("/myaccount/setRequiredUserAddressData")
    Observable<ResponseWS<Void>> setRequiredUserAddressData(@FieldMap Map<String, String> paramsMap);

    @FormUrlEncoded
    @POST("/myaccount/setRequiredUserPersonalData")
    Observable<ResponseWS<MemberData>> setRequiredUserData(@FieldMap Map<String, String> paramsMap);

    /**
     * A POST with no body and no arguments, under a microsites path rather than myaccount.
     */
    @POST("/microsites/addPremiumProductToCart")
    Observable<ResponseWS<Void>> addPremiumProduct();

    @GET("/myaccount/getVouchersData")
    Observable<ResponseWS<VouchersAndPromotionsData>> getVouchersAndPromosData();

    @POST("/myaccount/getReturnsData")
    Observable<ResponseWS<Returns>> getReturnsData();

    /**
     * getReturnData and getWaybill post to the same endpoint and differ only in parsing the
     * response as Returns or as WaybillSummary.
     */
    @POST("/myaccount/getReturnData")
    Observable<ResponseWS<Returns>> getReturnData();

    @POST("/myaccount/getReturnData")
    Observable<ResponseWS<WaybillSummary>> getWaybill();

    /**
     * The waybill key goes into the path, and the response is typed Void, so nothing is parsed
     * from it.
     */
    @POST("/myaccount/setReturnId/waybill_PK/{waybill_PK}")
    Observable<Void> setWaybill(@Path(value = "waybill_PK") String waybill_PK);

    @GET("/myaccount/getHeaderData")
    Observable<ResponseWS<HeaderData>> getHeaderData();

    @GET("/myaccount/getUserData")
    Observable<ResponseWS<MemberBean>> getUserData();

    @GET("/myaccount/getAllOrders")
    Observable<ResponseWS<HelpOrdersData>> getAllOrders();

    @GET("/myaccount/getWebOrdersData")
    Observable<ResponseWS<OrderListBean>> getOrdersData();

    /**
     * orderPk is written into the path as its decimal text, so 123L requests order/123.
     */
    @GET("/myaccount/getAllDataOrder/order/{orderPk}")
    Observable<ResponseWS<OrderDetailBean>> getOrder(@Path(value = "orderPk") long orderPk);

    /**
     * Each argument maps to a form key with the otherquestions_ prefix; the order key is passed as
     * a string here, unlike reopenOrder below, which sends a long.
     */
    @FormUrlEncoded
    @POST("/help/sendOtherQuestions")
    Observable<ResponseWS<Void>> sendQuestion(
            @Field("otherquestions_contact_email") String email,
            @Field("otherquestions_contact_query") String query,
            @Field("otherquestions_order") String orderPk,
            @Field("otherquestions_category") String category);

    @FormUrlEncoded
    @POST("/myorder/reopen")
    Observable<ResponseWS<Void>> reopenOrder(@Field("order") long orderPk);

    @FormUrlEncoded
    @POST("/myaccount/addUserAddress")
    Observable<ResponseWS<MemberAddress>> addUserAddress(@FieldMap Map<String, String> paramsMap);

    @FormUrlEncoded
    @POST("/myaccount/editUserAddress")
    Observable<ResponseWS<Void>> editUserAddress(@FieldMap Map<String, String> paramsMap);

    /**
     * The address key is sent as the memaddress_PK form field, not in the path.
     */
    @FormUrlEncoded
    @POST("/myaccount/deleteUserAddress")
    Observable<ResponseWS<Void>> deleteAddress(@Field("memaddress_PK") String address);

    @FormUrlEncoded
    @POST("/myaccount/editUserData")
    Observable<ResponseWS<MemberData>> editUserData(@FieldMap Map<String, String> paramsMap);

    @GET("/sponsor/getSponsorData")
    Observable<ResponseWS<VoucherGodfatherBean>> getSponsorData();

    /**
     * Member id and phone are URL-encoded path segments; validateSMSCode below takes the same two
     * values plus the code.
     */
    @GET("/api/sms/validation/send/member/{member}/phone/{phone}")
    Observable<ResponseWS<SMSCodeData>> requestSMSCode(@Path(value = "member") String idMember, @Path(value = "phone") String phone);

    @GET("/api/sms/validation/validate/member/{member}/phone/{phone}/code/{code}")
    Observable<ResponseWS<SMSData>> validateSMSCode(@Path(value = "member") String idMember, @Path(value = "phone") String phone, @Path(value = "code") String smsCode);

    /**
     * The two mgm calls below read sponsored info and the user's sponsor with plain GETs that take
     * no arguments.
     */
    @GET("/api/v1/mgm/sponsoredinfo")
    Observable<ResponseWS<SponsoredBean>> getSponsoredInfo();

    @GET("/api/v1/mgm/usersponsor")
    Observable<ResponseWS<InvitationBeam>> getUserSponsor();

    /**
     * Premium status is read here, while BasketApi sets it.
     */
    @GET("/myaccount/getWebPremiumData")
    Observable<ResponseWS<PremiumStatus>> getPremiumStatus();

}
