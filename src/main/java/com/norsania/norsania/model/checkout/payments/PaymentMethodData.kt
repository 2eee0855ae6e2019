/*
 * Gson-mapped holder of the card, PayPal and pix payment methods; any may be null.
 */
package com.norsania.norsania.model.checkout.payments

import com.google.gson.annotations.SerializedName

data class PaymentMethodData(
    @SerializedName("cards")
    var cards: PaymentMethod?,
    @SerializedName("paypal")
    var paypal: PaymentMethod?,
    @SerializedName("pix")
    var pix: PaymentMethod?
)
