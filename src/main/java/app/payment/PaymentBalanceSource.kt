package app.payment

import api.ServiceApi

/**
 * エラー状態の Flow をリポジトリから取得します。
 */
class PaymentBalanceSource(
    private val paymentRepository: ServiceApi,
) {
    /**
     * リポジトリのエラー状態の Flow をそのまま返します。
     */
    fun loadBalance() = paymentRepository.observeErrors()
}
