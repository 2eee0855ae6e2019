/*
 * Gson model for the checkout flags and full price in a basket response. Because every field has a
 * default, any key missing from the JSON leaves its flag false or the price null.
 */
package com.norsania.remote.model.basket

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PremiumDataRemote(
    @SerializedName("checkout_visible") val checkoutVisible: Boolean = false,
    @SerializedName("checkout_enabled") val checkoutEnabled: Boolean = false,
    @SerializedName("checkout_product") val checkoutProduct: Boolean = false,
    @SerializedName("product_full_price") val productFullPrice: String? = null
)
