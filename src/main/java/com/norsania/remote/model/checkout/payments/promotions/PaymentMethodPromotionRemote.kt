/*
 * One promotion for a payment method, with a type and a discount tag, either of which may be null.
 */
package com.norsania.remote.model.checkout.payments.promotions

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PaymentMethodPromotionRemote(
    @field:SerializedName("type")
    val type: String? = null,
    @field:SerializedName("discount_tag")
    val discountTag: String? = null
)
