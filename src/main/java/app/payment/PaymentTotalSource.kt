package app.payment

import api.ServiceApi

/**
 * 稼働状態の Flow をリポジトリから取得します。
 */
class PaymentTotalSource(
    private val paymentRepository: ServiceApi,
) {
    /**
     * リポジトリの稼働状態の Flow をそのまま返します。
     */
    fun loadTotal() = paymentRepository.observeActive()
}
