/*
 * Holds one order line of a basket as read from JSON, each property bound to its JSON key by
 * SerializedName. Every parameter has a default, so Kotlin also generates a no-argument
 * constructor. The private list of available sizes is reached only through the lookup method,
 * which matches entries against this line's own size.
 */
package com.norsania.remote.model.basket

import androidx.annotation.Keep
import com.norsania.remote.model.products.ProductImageRemote
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming the class, whose properties are filled by
 * reflection.
 */
@Keep
data class OrderProductRemote(
    @SerializedName("ordline_FK_product_PK")
    val ordlineFKProductPK: Int = 0,
    @SerializedName("ordline_FK_wcategory_PK")
    val ordlineFKWcategoryPK: Int = 0,
    @SerializedName("ordline_FK_stockp_PK")
    val ordlineFKStockpPK: Long = 0,
    @SerializedName("campaign_name")
    val campaignName: String? = null,
    @SerializedName("order_PK")
    val orderPK: Int = 0,
    @SerializedName("ordline_PK")
    val ordlinePK: Int = 0,
    @SerializedName("ordline_description")
    val ordlineDescription: String? = null,
    @SerializedName("ordline_FK_campaign_PK")
    val ordlineFKCampaignPK: Int = 0,
    @SerializedName("ordline_quantityOrdered")
    val ordlineQuantityOrdered: Int = 0,
    @SerializedName("ordline_total")
    val ordlineTotal: String? = null,
    @SerializedName("prodf_imgpath")
    val prodfImgpath: String? = null,
    @SerializedName("product_category")
    val productCategory: Long = 0,
    @SerializedName("prodf_availables")
    private val prodfAvailables: List<OrderProductAvailableRemote> = emptyList(),
    @SerializedName("prodf_websize")
    val prodfWebsize: String? = null,
    @SerializedName("prodf_imgpath_tn1")
    val prodfImgpathTn1: String? = null,
    @SerializedName("product_PK")
    val productPK: Long = 0,
    @SerializedName("campaign_show_pvp")
    private val showPvp: Int = 1,
    @SerializedName("ordline_price")
    val price: String? = null,
    @SerializedName("ordline_price_raw")
    val priceRaw: String? = null,
    @SerializedName("prodf_pvp")
    val pricePvp: String? = null,
    @SerializedName("images_carrousel")
    val imagesCarrousel: List<ProductImageRemote>? = null,
    @SerializedName("stock_out")
    val stockOut: Boolean = false,
) {
    // Returns null when the list is empty or no entry has the same size.
    fun getAvailabilityByProdfWebSize(): OrderProductAvailableRemote? {
        // Kotlin == is null-safe, so a null size matches an entry whose size is also null. For
        // sizes S, M, M and a line size of M, the first M entry wins.
        return prodfAvailables.firstOrNull { it.prodfWebsize == prodfWebsize }
    }
}
