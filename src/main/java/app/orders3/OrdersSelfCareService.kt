/*
 * Two thin suspend calls, a refund check and an order cancellation, whose result types are
 * inferred from whatever run produces for each API response.
 */
package app.orders3

import api.OrdersSelfCareApi
import app.net.RequestRunner

/**
 * Each call goes through run from RequestRunner.
 */
class OrdersSelfCareService(
    private val ordersApi: OrdersSelfCareApi
) : RequestRunner() {

    suspend fun checkRefund(orderId: Long) = run {
        ordersApi.checkRefund(orderId)
    }

    suspend fun cancelOrder(orderId: Long) = run {
        ordersApi.cancelOrder(orderId)
    }
}
