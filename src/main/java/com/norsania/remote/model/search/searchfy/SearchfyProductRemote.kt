/*
 * Gson model of one product in a product search response; each field is a nullable var that stays
 * null when its JSON key is absent, so readers must handle missing values.
 */
package com.norsania.remote.model.search.searchfy

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin generates a no-argument constructor, which Gson
 * can call before filling fields from JSON.
 */
@Keep
data class SearchfyProductRemote(

    @SerializedName("id")
    var id: String? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("type")
    var type: String? = null,

    @SerializedName("brand")
    var brand: String? = null,

    @SerializedName("price")
    var price: Double? = null,

    @SerializedName("price_with_discount")
    var priceWithDiscount: Double? = null,

    @SerializedName("discount")
    var discount: Int? = null,

    @SerializedName("description")
    var description: String? = null,

    @SerializedName("link")
    var link: String? = null,

    @SerializedName("deeplink")
    var deeplink: String? = null,

    @SerializedName("image")
    var image: String? = null

)
