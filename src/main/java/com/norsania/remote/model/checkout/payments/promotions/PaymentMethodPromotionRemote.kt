package com.norsania.remote.model.checkout.payments.promotions

import androidx.annotation.Keep
import nm.c_2

/**
 * Both properties are nullable and default to null, so neither is required.
 */
@Keep
data class PaymentMethodPromotionRemote(
    @field:c_2("type")
    val type: String? = null,
    @field:c_2("discount_tag")
    val discountTag: String? = null
)
