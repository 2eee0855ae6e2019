/*
 * Holds one product decoded by Gson from a JSON payload, with sizes and images as nested models.
 * getProductImages reads only productImages and picks the images that suit a screen type. name,
 * featuredPrice, featuredLabel and carouselPosition stay mutable after decoding.
 */
package com.norsania.remote.model.products

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking from renaming these properties, since each serialized key is bound through
 * @SerializedName to a property, and the defaults apply to keys the payload omits.
 */
@Keep
data class ProductRemote(
        @SerializedName("product_sizes")
        val sizes: List<ProductSizeRemote> = emptyList(),

        @SerializedName("product_name")
        var name: String? = null,

        @SerializedName("product_available_installments")
        val availableInstallments: Int? = null,

        @SerializedName("product_price_with_installments")
        val priceWithInstallments: String? = null,

        @SerializedName("product_pvs")
        val price: String? = null,

        @SerializedName("product_pvp")
        val oldPrice: String? = null,

        @SerializedName("featured_price")
        var featuredPrice: String? = null,

        @SerializedName("featured_price_text")
        var featuredLabel: String? = null,

        @SerializedName("product_discount")
        val discount: Int = 0,

        @SerializedName("product_PK")
        val pk: Int = 0,

        @SerializedName("product_campaign")
        val campaign: Int = 0,

        @SerializedName("product_image_path")
        val imagePath: String? = null,

        @SerializedName("product_images")
        val productImages: List<ProductImageRemote> = emptyList(),

        @SerializedName("product_quantityAvailable")
        val quantityAvailable: Int = 0,

        @SerializedName("product_category")
        val category: Int = 0,

        @SerializedName("product_campaign_origin")
        val campaignOrigin: Int = 0,

        @SerializedName("campaign_name")
        val campaignName: String? = null,

        @SerializedName("brand_name")
        val brandName: String? = null,

        @SerializedName("showPvp")
        val isShowOldPrice: Boolean = true,

        var carouselPosition: Int = 0
) {
    // Returns the images in their stored order, keeping each one whose checkContext accepts the
    // label chosen from forMobile. For example, forMobile = true passes "medium" to every image.
    // An empty productImages gives an empty list.
    fun getProductImages(forMobile: Boolean): List<ProductImageRemote> {
        // Callers that are not on mobile get the "big" label.
        var s = "big"
        if (forMobile)
            s = "medium"
        // Builds a new list, so callers can change the result without changing productImages.
        val list: MutableList<ProductImageRemote> = ArrayList()
        productImages.forEach { productImage: ProductImageRemote ->
            if (productImage.checkContext(s)) {
                list.add(productImage)
            }
        }
        return list
    }
}
