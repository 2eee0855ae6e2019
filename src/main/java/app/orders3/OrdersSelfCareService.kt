package app.orders3

import api.OrdersSelfCareApi
import app.net.RequestRunner

/**
 * Each call goes through runCatchingNetwork2 from RequestRunner.
 */
class OrdersSelfCareService(
    private val ordersApi: OrdersSelfCareApi
) : RequestRunner() {

    suspend fun checkRefund(orderId: Long) = runCatchingNetwork2 {
        ordersApi.checkRefund(orderId)
    }

    suspend fun cancelOrder(orderId: Long) = runCatchingNetwork2 {
        ordersApi.cancelOrder(orderId)
    }
}
