/*
 * Purchase event carrying the basket, totals, currency, coupon and items; action is fixed to
 * "purchase" and the label is the transactionId.
 */
package app.analytics2

import com.norsania.core.model.enums.BusinessType

data class EcommercePurchase(
    override val type: BusinessType,
    val basketId: String,
    val isFirstBuy: Boolean,
    val name: String,
    val pagePath: String,
    val transactionId: String,
    val revenue: Double,
    val shipping: Double,
    val currency: String,
    val coupon: String,
    val items: List<EcommerceProduct>
) : EcommerceEvent(type, action = "purchase", label = transactionId)
