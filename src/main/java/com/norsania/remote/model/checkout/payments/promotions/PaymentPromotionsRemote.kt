/*
 * Wraps the promotions per payment method under the payment_method key, with an empty list as the
 * Kotlin default.
 */
package com.norsania.remote.model.checkout.payments.promotions

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PaymentPromotionsRemote(
    @field:SerializedName("payment_method")
    val paymentMethod: List<PaymentMethodPromotionRemote> = emptyList()
)
