/*
 * Holds a confirmed order's address, amounts, transaction ID and per-campaign orders as plain
 * values.
 */
package order

import androidx.annotation.Keep

/**
 * Every field has a default, so OrderConfirmation() is valid: optional amounts are null, text is
 * empty and savedAmount is 0.0.
 */
@Keep
data class OrderConfirmation(
        val hasToShowMGMVoucher: Boolean = false,
        val address: String = "",
        val phone: String? = null,
        val subtotal: String = "",
        val shippingCosts: String? = null,
        val discount: String? = null,
        val voucher: String? = null,
        val installmentCost: String? = null,
        val total: String = "",
        val transactionId: String = "",
        val savedAmount: Double = 0.toDouble(),
        val orders: List<OrderCampaign> = emptyList()
)
