package com.norsania.remote.model.products

import androidx.annotation.Keep
import nm.c_2

/**
 * Keep stops shrinking from renaming these properties, since each serialized key is bound through
 * c_2 to a property, and the defaults apply to keys the payload omits.
 */
@Keep
data class ProductRemote(
        @c_2("product_sizes")
        val sizes: List<ProductSizeRemote> = emptyList(),

        @c_2("product_name")
        var name: String? = null,

        @c_2("product_available_installments")
        val availableInstallments: Int? = null,

        @c_2("product_price_with_installments")
        val priceWithInstallments: String? = null,

        @c_2("product_pvs")
        val price: String? = null,

        @c_2("product_pvp")
        val oldPrice: String? = null,

        @c_2("featured_price")
        var featuredPrice: String? = null,

        @c_2("featured_price_text")
        var featuredLabel: String? = null,

        @c_2("product_discount")
        val discount: Int = 0,

        @c_2("product_PK")
        val pk: Int = 0,

        @c_2("product_campaign")
        val campaign: Int = 0,

        @c_2("product_image_path")
        val imagePath: String? = null,

        @c_2("product_images")
        val productImages: List<ProductImageRemote> = emptyList(),

        @c_2("product_quantityAvailable")
        val quantityAvailable: Int = 0,

        @c_2("product_category")
        val category: Int = 0,

        @c_2("product_campaign_origin")
        val campaignOrigin: Int = 0,

        @c_2("campaign_name")
        val campaignName: String? = null,

        @c_2("brand_name")
        val brandName: String? = null,

        @c_2("showPvp")
        val isShowOldPrice: Boolean = true,

        var carouselPosition: Int = 0
) {
    /**
     * Filters productImages to those whose checkContext matches "medium" on mobile, otherwise
     * "big"; order is kept and the result is a new list, so an empty source or no match gives an
     * empty list.
     */
    fun getProductImages(forMobile: Boolean): List<ProductImageRemote> {
        var s = "big"
        if (forMobile)
            s = "medium"
        val list: MutableList<ProductImageRemote> = ArrayList()
        productImages.forEach { productImage: ProductImageRemote ->
            if (productImage.checkContext(s)) {
                list.add(productImage)
            }
        }
        return list
    }
}
