package app.orders

import com.norsania.remote.model.orders.OrderReturnReasonsApiModel
import com.norsania.remote.model.orders.OrderReturnRequestApiModel
import com.norsania.remote.model.orders.OrderReturnRequestResponseApiModel
import com.norsania.remote.model.orders.OrderReturnableDataApiModel
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Returns of an order on the self-care host (the endpoints of the clean-architecture
 * ReturnsApiService: /reasonsMenu, /order/{id}/getReturnableData, /order/{id}/return...).
 * Called by app.orders3.OrderReturnRepository.
 */
interface OrdersApi {

    @GET("/reasonsMenu")
    suspend fun fetchReturnReasons(@Query("uuid") orderId: String): Response<OrderReturnReasonsApiModel>

    @GET("/returnPolicy")
    suspend fun fetchReturnPolicy(): Response<Map<String, String>>

    @GET("/order/{orderId}/getReturnableData")
    suspend fun fetchReturnableData(
        @Path("orderId") orderId: String,
        @Query("sku") productSku: Long,
        @Query("uuid") orderLineReference: String
    ): Response<OrderReturnableDataApiModel>

    @GET("/returnableItems")
    suspend fun fetchReturnableItems(
        @Query("sku") productSku: Long,
        @Query("uuid") orderLineReference: String
    ): Response<OrderReturnableDataApiModel>

    @GET("/reasonsMenu")
    suspend fun fetchReasonsForReference(@Query("uuid") orderLineReference: String): Response<OrderReturnReasonsApiModel>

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

    @DELETE("/order/{orderId}/return/{returnId}")
    suspend fun cancelReturnRequest(
        @Path("orderId") orderId: String,
        @Path("returnId") returnId: String
    ): Response<Unit>
}
