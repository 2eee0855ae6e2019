/*
 * Holds a product's detail JSON as read by Gson, mapping each key named in @SerializedName onto a
 * property. Keys missing from the JSON keep their declared defaults: empty lists or null text. Two
 * helpers reduce the brand and category lists to a single key each.
 */
package com.norsania.remote.model.products.detail

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ProductDetailDeserializerModel(
    @SerializedName("_size")
    val size: List<String> = emptyList(),

    @SerializedName("id")
    var id: Long = 0,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("info")
    val info: String? = null,

    @SerializedName("pvp")
    val pvp: String? = null,

    @SerializedName("pvs")
    val pvs: String? = null,

    @SerializedName("priceWithInstallments")
    val priceWithInstallments: String? = null,

    @SerializedName("_campaign")
    val campaign: List<Long> = emptyList(),

    @SerializedName("_category")
    val categories: List<String> = emptyList(),

    @SerializedName("_image")
    val image: List<String> = emptyList(),

    @SerializedName("_video")
    val video: List<String> = emptyList(),

    @SerializedName("_model")
    val model: List<Long>? = emptyList(),

    @SerializedName("_service")
    val service: List<String> = emptyList(),

    @SerializedName("_brand")
    val brand: List<Int> = emptyList(),

    @SerializedName("pvsRaw")
    val pvsRaw: String? = null,

    @SerializedName("product_discount")
    val productDiscount: Int = 0,

    @SerializedName("featured_price")
    val featuredPrice: String? = null,

    @SerializedName("featured_price_text")
    val featuredPriceText: String? = null
) {
    /**
     * Takes the first brand id, or -1 if the list is empty. For example, [7, 3] gives 7 and []
     * gives -1.
     */
    fun getBrandPk() = brand.firstOrNull()?:-1

    /**
     * Takes the first category, or an empty string if there is none.
     */
    fun getCategoryPk() = categories.firstOrNull()?:""
}
