/*
 * Models payment outcomes as sealed variants: Solneno, standard and PIX results.
 */
package app.rules

import com.norsania.core.model.enums.BusinessType

sealed interface PaymentResult {
    /**
     * Both URL and id are nullable and have no defaults.
     */
    data class SolnenoResult(val paymentUrl: String?, val paymentId: Long?) : PaymentResult

    data class StandardResult(
        val orderGroup: String? = null,
        val businessType: BusinessType = BusinessType.FLASH_SALES,
        val numSellers: Int = 1,
    ) : PaymentResult

    /**
     * Only paymentId and qrCode must be supplied; other fields default, as in StandardResult.
     */
    data class PixResult(
        val paymentId: String,
        val orderGroup: String? = null,
        val numSellers: Int = 1,
        val transactionId: String? = null,
        val url: String = "",
        val qrCode: String,
        val businessType: BusinessType = BusinessType.FLASH_SALES,
    ) : PaymentResult

}
