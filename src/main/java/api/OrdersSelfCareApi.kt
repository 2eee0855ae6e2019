package api

import com.norsania.remote.model.orders.refunds.OrderCheckRefundRemote
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Self-care (its own host, EndpointConfig selfcare url): whether an order can be refunded, and
 * its cancellation. Called by app.orders3.OrdersSelfCareService.
 */
interface OrdersSelfCareApi {

    @GET("/order/{orderId}/checkRefund")
    suspend fun checkRefund(@Path("orderId") orderId: Long): Response<OrderCheckRefundRemote>

    @POST("/order/{orderId}/cancel")
    suspend fun cancelOrder(@Path("orderId") orderId: Long): Response<ResponseBody>
}
