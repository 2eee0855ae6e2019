package app.payment

import api.ServiceApi
import app.rules.PaymentMethod

/**
 * 支払い方法をリポジトリに送信します。
 */
class PaymentUpdateSource(
    private val paymentRepository: ServiceApi,
) {
    /**
     * PaymentMethod をリポジトリに送信します。
     *
     * @param method 送信する支払い方法
     * @return 送信処理の結果
     */
    suspend fun submitUpdate(method: PaymentMethod?) =
        paymentRepository.createService(method)
}
