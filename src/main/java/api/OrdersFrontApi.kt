/*
 * Suspending Retrofit calls that return a Response wrapping ResponseWS, so callers check both the
 * HTTP status and the wrapped result. Order lookups put the numeric order pk in the path. The
 * return request is a form post that sends the order id as a string.
 */
package api

import com.norsania.remote.model.common.response.ResponseWS
import retrofit2.Response
import com.norsania.remote.model.orders.OrderEticketRemote
import com.norsania.remote.model.orders.OrderTrackingHistoryRemote
import com.norsania.remote.model.orders.detail.OrderDetailBean
import com.norsania.remote.model.orders.list.OrderListBean
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The member's orders on the front-common backend (the older ws MyAccountApi endpoints) and the
 * return request of one item. Called by app.orders3.OrdersFrontCommonService.
 */
interface OrdersFrontApi {

    @FormUrlEncoded
    @POST("/myreturn/returnOrder")
    suspend fun createReturnRequest(
        @Field("order") orderId: String,
        @Field("reason") reasonId: Int,
        @Field("item") itemId: Int,
        @Field("restock") restock: Boolean,
        @Field("comment") comment: String
    ): Response<ResponseWS<Boolean>>

    /**
     * Fetches all of the member's orders in one call, with no paging parameters.
     */
    @GET("/myaccount/getAllOrders")
    suspend fun getOrderList(): Response<ResponseWS<OrderListBean>>

    // The e-ticket of an order's return (drop-off code, carrier, drop points).
    @GET("/myaccount/getEticketData/order/{orderPk}")
    suspend fun getOrderDetails(@Path("orderPk") orderId: Long): Response<ResponseWS<OrderEticketRemote>>

    /**
     * Gives the same OrderDetailBean type as findOrderById, but from a different endpoint.
     */
    @GET("/myaccount/getOrderDetailData/order/{orderPk}")
    suspend fun getOrderSummary(@Path("orderPk") orderId: Long): Response<ResponseWS<OrderDetailBean>>

    @GET("/myaccount/getOrderStatus/order/{orderPk}")
    suspend fun getOrderStatus(@Path("orderPk") orderId: Long): Response<ResponseWS<OrderTrackingHistoryRemote>>

    /**
     * This is the only call whose Response is nullable, so callers must handle null as well as an
     * error status.
     */
    @GET("/myaccount/getAllDataOrder/order/{orderPk}")
    suspend fun findOrderById(@Path("orderPk") orderId: Long): Response<ResponseWS<OrderDetailBean>>?

    @GET("/myaccount/getWebOrdersData")
    suspend fun findOrderFallback(): Response<ResponseWS<OrderDetailBean>>
}
