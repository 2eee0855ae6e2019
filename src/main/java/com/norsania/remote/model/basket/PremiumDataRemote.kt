package com.norsania.remote.model.basket

import androidx.annotation.Keep
import serialization.JsonName

/**
 * Every field has a default, so missing JSON keys fall back to false or null.
 */
@Keep
data class PremiumDataRemote(
    @JsonName("checkout_visible") val checkoutVisible: Boolean = false,
    @JsonName("checkout_enabled") val checkoutEnabled: Boolean = false,
    @JsonName("checkout_product") val checkoutProduct: Boolean = false,
    @JsonName("product_full_price") val productFullPrice: String? = null
)
