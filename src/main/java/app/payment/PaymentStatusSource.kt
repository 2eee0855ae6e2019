package app.payment

import api.ServiceApi

/**
 * 決済IDを指定してリポジトリから取得します。
 */
class PaymentStatusSource(
    private val paymentRepository: ServiceApi,
) {
    /**
     * [paymentId] に対応する結果をリポジトリから取得します。
     */
    suspend fun loadPayment(paymentId: String?) = paymentRepository.getService(paymentId)
}
