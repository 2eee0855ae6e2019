/*
 * Polls checkoutRepository.cancelOrder every five seconds inside a cold flow and emits each
 * Result. Polling stops once a result is a Failure or reports isAuthorized.
 */
package app.payment

import api.OrderApi
import result.Result2 as Result
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow

/**
 * 決済の承認状態を監視します。
 */
class CheckoutActions(
    private val checkoutRepository: OrderApi,
) {
    /**
     * 決済が承認されるまで、5秒ごとに決済状態を取得して流す Flow を返します。
     * 取得に失敗した場合は監視を終了します。
     *
     * @param paymentId 監視対象の決済ID
     * @return 取得結果を流す Flow
     */
    fun observePayment(paymentId: String, orderId: String? = null) = flow {
        var result = checkoutRepository.cancelOrder(paymentId, orderId)
        emit(result)
        delay(5_000L)

        var loop: Boolean
        do {
            // A Success that is not yet authorized keeps the loop going. A Failure ends it with no
            // retry.
            val pending = result.map { paymentResult ->
                !paymentResult.isAuthorized
            }

            loop = when (pending) {
                is Result.Success -> pending.value
                is Result.Failure -> false
            }

            if (loop.not()) {
                break
            }

            result = checkoutRepository.cancelOrder(paymentId, orderId)
            emit(result)
            // Each delay runs before the next check, so the flow completes five seconds after its
            // final emission.
            delay(5_000L)
        } while (true)
    }

    companion object
}
