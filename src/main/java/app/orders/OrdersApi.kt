package app.orders

import com.norsania.remote.model.orders.FeaturesOrderApiModel
import com.norsania.remote.model.orders.OrderReturnReasonApiModel
import com.norsania.remote.model.orders.detail.OrderDetailApiModel
import com.norsania.remote.model.orders.refunds.OrderReturnDetailApiModel
import com.norsania.remote.model.orders.OrderReturnRequestApiModel
import com.norsania.remote.model.orders.OrderReturnRequestResponseApiModel
import com.norsania.remote.model.orders.OrderReturnableDataApiModel
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Returns of an order on the self-care host (the endpoints of the clean-architecture
 * ReturnsApiService: /reasonsMenu, /order/{id}/getReturnableData, /order/{id}/return...; and
 * TransactionsApiService's /transactions).
 * Called by app.orders3.OrderReturnRepository.
 */
interface OrdersApi {

    // The order's detail on the returns service (its uuid and returns).
    @GET("/order/{orderId}")
    suspend fun fetchReturnReasons(@Path("orderId") orderId: String): Response<OrderDetailApiModel>

    @GET("/returnPolicy")
    suspend fun fetchReturnPolicy(): Response<FeaturesOrderApiModel>

    // The detail of one return of the order.
    @GET("/order/{orderId}/returnDetail")
    suspend fun fetchReturnableData(
        @Path("orderId") orderId: String,
        @Query("id") productSku: Long,
        @Query("uuid") orderLineReference: String
    ): Response<OrderReturnDetailApiModel>

    @GET("/order/{orderId}/getReturnableData")
    suspend fun fetchReturnableItems(
        @Path("orderId") productSku: Long,
        @Query("uuid") orderLineReference: String
    ): Response<OrderReturnableDataApiModel>

    @GET("/reasonsMenu")
    suspend fun fetchReasonsForReference(@Query("uuid") orderLineReference: String): Response<OrderReturnReasonApiModel>

    @GET("/order/{orderId}/return/{returnId}")
    suspend fun fetchReturnStatus(
        @Path("orderId") orderId: String,
        @Path("returnId") returnId: Long
    ): Response<ResponseBody>

    @POST("/order/{orderId}/return")
    suspend fun createReturnRequest(
        @Path("orderId") orderId: Long,
        @Body request: OrderReturnRequestApiModel
    ): Response<OrderReturnRequestResponseApiModel>

    // A step of the return flow tracked for the order's uuid (the older TransactionsApiService's POST,
    // which takes the same pair: OrderReturnRepository passes the uuid, then the step's code).
    @POST("/transactions")
    suspend fun cancelReturnRequest(
        @Query("uuid") orderId: String,
        @Query("action") returnId: String
    ): Response<Unit>
}
