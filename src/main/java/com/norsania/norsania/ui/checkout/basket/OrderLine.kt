/*
 * Models each row of a checkout basket list as one case of a sealed class, so a `when` over
 * OrderLine can cover all five kinds. Text fields hold spans for styled display.
 */
package com.norsania.norsania.ui.checkout.basket

import android.text.SpannableStringBuilder
import android.text.Spanned

sealed class OrderLine {
    data class PremiumOrderGroup(
            val name: SpannableStringBuilder
    ) : OrderLine()

    data class PremiumOrderItem(
            val title: Spanned,
            val price: SpannableStringBuilder
    ) : OrderLine()

    data class OrderGroup(
            val sellerId: String,
            val sellerName: SpannableStringBuilder,
            val shippingDate: SpannableStringBuilder?
    ): OrderLine() {
        /**
         * Declared in the body, so equals, hashCode, copy and toString ignore it, and groups
         * differing only here compare equal.
         */
        var isService = false
    }

    data class OrderItem(
            val offerId: String,
            val brandName: String?,
            val productTitle: Spanned,
            val specifications: SpannableStringBuilder?,
            val imageUrl: String?,
            val fullImageUrl: String?,
            val price: SpannableStringBuilder,
            val showDivider: Boolean
    ): OrderLine()

    /**
     * One shared instance with no data.
     */
    object OrderInvalid: OrderLine()
}
