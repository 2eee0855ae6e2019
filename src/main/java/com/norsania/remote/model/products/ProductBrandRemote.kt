/*
 * Holds a product's brand key, active flag and name; missing keys fall back to 0, false and null.
 */
package com.norsania.remote.model.products

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ProductBrandRemote(
    @SerializedName("brand_PK") val pK: Int = 0,
    @SerializedName("brand_active") val active: Boolean = false,
    @SerializedName("brand_name") val name: String? = null,
)
