/*
 * Holds the summary of one product as parsed from JSON, with snake_case keys mapped onto
 * properties and both price fields kept as strings.
 */
package com.norsania.remote.model.products

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PreviewProductRemote(
    @SerializedName("product_PK")
    val id: Int,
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
