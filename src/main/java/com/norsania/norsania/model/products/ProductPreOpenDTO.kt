/*
 * Gson maps each snake_case JSON key to a field. The prodf_pvp and prodf_pvs values are kept as
 * strings, not numbers.
 */
package com.norsania.norsania.model.products

import com.google.gson.annotations.SerializedName

data class ProductPreOpenDTO(
    @SerializedName("product_PK")
    val pk: Int,
    @SerializedName("product_name")
    val name: String,
    @SerializedName("prodf_pvp")
    val pvp: String,
    @SerializedName("prodf_pvs")
    val pvs: String,
    @SerializedName("quantity")
    val quantity: Int,
    @SerializedName("image_url")
    val imageUrl: String
)
