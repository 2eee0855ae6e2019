/*
 * Holds one product read by Gson from JSON, with each property filled from the key named in its
 * SerializedName annotation. Every property is nullable and defaults to null, so callers must
 * check each one before use. The nested lists map to the option, variation and specification types
 * in this package.
 */
package com.norsania.remote.model.torrotia.product

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming the class and its members, which Gson's
 * reflection-based mapping relies on.
 */
@Keep
data class TorrotiaProductRemote(
    @SerializedName("id") var id: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("campaign_id") var campaignId: String? = null,
    @SerializedName("campaign_name") var campaignName: String? = null,
    @SerializedName("type") var type: String? = null,
    @SerializedName("brand") var brand: String? = null,
    @SerializedName("price") var price: Double? = null,
    @SerializedName("price_with_discount") var priceWithDiscount: Double? = null,
    @SerializedName("discount") var discount: Int? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("link") var link: String? = null,
    @SerializedName("deeplink") var deeplink: String? = null,
    @SerializedName("image") var image: String? = null,
    @SerializedName("images") val images: List<String>? = null,
    @SerializedName("options") var options: List<TorrotiaProductOptionRemote>? = null,
    @SerializedName("variations") val variations: List<TorrotiaProductVariationRemote>? = null,
    @SerializedName("categories") val categories: List<String>? = null,
    @SerializedName("promo_tag") val promoTag: String? = null,
    @SerializedName("specifications") val specifications: List<TorrotiaProductSpecificationRemote>? = null
)
