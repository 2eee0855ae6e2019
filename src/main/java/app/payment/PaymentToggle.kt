package app.payment

import api.ServiceApi

/**
 * 稼働状態をリポジトリに設定します。
 */
class PaymentToggle(
    private val paymentRepository: ServiceApi,
) {
    /**
     * 稼働状態を更新します。
     *
     * @param isActive 稼働状態
     * @return 更新処理の結果
     */
    suspend fun updatePreference(isActive: Boolean = false) =
        paymentRepository.setServiceActive(isActive)
}
