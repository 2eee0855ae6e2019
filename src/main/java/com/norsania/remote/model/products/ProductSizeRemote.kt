/*
 * Describes one size option of a product, decoded from an entry of the product_sizes list.
 */
package com.norsania.remote.model.products

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * quantity falls back to 0 when its key is missing.
 */
@Keep
data class ProductSizeRemote(
        @SerializedName("prodf_normsize")
        var name: String? = null,
        @SerializedName("stockp_PK")
        val id: String? = null,
        @SerializedName("quantity")
        val quantity: Int = 0
)
