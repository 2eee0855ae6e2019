/*
 * Carries one product shown before a campaign opens, as Gson reads it; id and all prices arrive as
 * strings, so no numeric parsing or formatting happens here.
 */
package com.norsania.remote.model.campaign

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ProductPreOpenRemote(
    @field:SerializedName("id") val id: String,
    @field:SerializedName("name") val name: String,
    @field:SerializedName("price") val price: String,
    @field:SerializedName("price_with_discount") val priceWithDiscount: String,
    @field:SerializedName("discount_tag") val discountTag: String,
    @field:SerializedName("brand") val brand: String,
    @field:SerializedName("images") val images: List<String>
)
