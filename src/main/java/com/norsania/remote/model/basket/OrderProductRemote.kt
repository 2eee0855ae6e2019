package com.norsania.remote.model.basket

import androidx.annotation.Keep
import com.norsania.remote.model.products.ProductImageRemote
import nm.c_2

@Keep
data class OrderProductRemote(
    @c_2("ordline_FK_product_PK")
    val ordlineFKProductPK: Int = 0,
    @c_2("ordline_FK_wcategory_PK")
    val ordlineFKWcategoryPK: Int = 0,
    @c_2("ordline_FK_stockp_PK")
    val ordlineFKStockpPK: Long = 0,
    @c_2("campaign_name")
    val campaignName: String? = null,
    @c_2("order_PK")
    val orderPK: Int = 0,
    @c_2("ordline_PK")
    val ordlinePK: Int = 0,
    @c_2("ordline_description")
    val ordlineDescription: String? = null,
    @c_2("ordline_FK_campaign_PK")
    val ordlineFKCampaignPK: Int = 0,
    @c_2("ordline_quantityOrdered")
    val ordlineQuantityOrdered: Int = 0,
    @c_2("ordline_total")
    val ordlineTotal: String? = null,
    @c_2("prodf_imgpath")
    val prodfImgpath: String? = null,
    @c_2("product_category")
    val productCategory: Long = 0,
    @c_2("prodf_availables")
    private val prodfAvailables: List<OrderProductAvailableRemote> = emptyList(),
    @c_2("prodf_websize")
    val prodfWebsize: String? = null,
    @c_2("prodf_imgpath_tn1")
    val prodfImgpathTn1: String? = null,
    @c_2("product_PK")
    val productPK: Long = 0,
    @c_2("campaign_show_pvp")
    private val showPvp: Int = 1,
    @c_2("ordline_price")
    val price: String? = null,
    @c_2("ordline_price_raw")
    val priceRaw: String? = null,
    @c_2("prodf_pvp")
    val pricePvp: String? = null,
    @c_2("images_carrousel")
    val imagesCarrousel: List<ProductImageRemote>? = null,
    @c_2("stock_out")
    val stockOut: Boolean = false,
) {
    // Returns the first available entry whose size equals this line's own prodfWebsize. Duplicates
    // of that size yield only the first. An empty list or no match gives null, and two null sizes
    // count as a match.
    fun getAvailabilityByProdfWebSize(): OrderProductAvailableRemote? {
        return prodfAvailables.firstOrNull { it.prodfWebsize == prodfWebsize }
    }
}
