package app.payment

import api.ServiceApi

/**
 * 更新情報の Flow をリポジトリから取得します。
 */
class PaymentDetailsSource(
    private val paymentRepository: ServiceApi,
) {
    /**
     * リポジトリの更新情報の Flow をそのまま返します。
     */
    fun loadDetails() = paymentRepository.observeUpdates()
}
