/*
 * Holds one order's full detail: dates, amounts, status, product lines and flags for the cancel
 * and return buttons.
 */
package order

import androidx.annotation.Keep

/**
 * All parameters have defaults, so absent values give empty strings, false flags, zero
 * savedAmount, no products and null for optional fields such as status and returnUrl.
 */
@Keep
data class OrderDetail(
        val hasToShowMGMVoucher: Boolean = false,
        val orderId: String = "",
        val orderCreated: String = "",
        val shippingEstimateDate: String? = null,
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
        val campaignName: String? = null,
        val status: OrderStatus? = null,
        val products: List<OrderDetailProduct> = emptyList(),
        val showCancelButton: Boolean = false,
        val showReturnButton: Boolean = false,
        val returnUrl: String? = null
)
