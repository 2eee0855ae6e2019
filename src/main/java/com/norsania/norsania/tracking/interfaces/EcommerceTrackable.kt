/*
 * Contract for cart and purchase events: adding and removing cart items, checkout progress and
 * payment confirmation. Adding also takes a flag besides the cart data.
 */
package com.norsania.norsania.tracking.interfaces

import com.norsania.norsania.tracking.model.CartData
import com.norsania.norsania.tracking.model.CheckoutData
import com.norsania.norsania.tracking.model.PaymentData

interface EcommerceTrackable {
    /**
     * isBriteRia separates quick purchases from the normal add-to-cart flow.
     */
    fun trackAddToCart(data: CartData, isBriteRia: Boolean)
    fun trackRemoveFromCart(data: CartData)
    fun trackCheckoutProgress(data: CheckoutData)
    fun trackPaymentConfirmation(data: PaymentData)
}
