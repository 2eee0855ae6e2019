package com.norsania.remote.model.checkout.payments.promotions

import androidx.annotation.Keep
import nm.c_2

/**
 * The Kotlin default here is an empty list rather than null.
 */
@Keep
data class PaymentPromotionsRemote(
    @field:c_2("payment_method")
    val paymentMethod: List<PaymentMethodPromotionRemote> = emptyList()
)
