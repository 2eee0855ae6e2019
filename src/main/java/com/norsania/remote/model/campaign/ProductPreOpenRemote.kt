package com.norsania.remote.model.campaign

import androidx.annotation.Keep
import nm.c_2

/**
 * Prices and the discount tag arrive as strings and are kept unparsed. Each field is non-null with
 * no default, so every key has to be present.
 */
@Keep
data class ProductPreOpenRemote(
    @field:c_2("id") val id: String,
    @field:c_2("name") val name: String,
    @field:c_2("price") val price: String,
    @field:c_2("price_with_discount") val priceWithDiscount: String,
    @field:c_2("discount_tag") val discountTag: String,
    @field:c_2("brand") val brand: String,
    @field:c_2("images") val images: List<String>
)
