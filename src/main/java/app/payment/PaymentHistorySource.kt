package app.payment

import api.ServiceApi

/**
 * ステータスの Flow をリポジトリから取得します。
 */
class PaymentHistorySource(
    private val paymentRepository: ServiceApi,
) {
    /**
     * リポジトリのステータスの Flow をそのまま返します。
     */
    fun loadHistory() = paymentRepository.observeStatus()
}
