/*
 * Holds one product as read from JSON through Gson's @SerializedName keys, and derives values from
 * it. Total stock is summed over the sizes, and the luxury flag comes from an integer field.
 * getProductImages picks an image context by device, keeps only matching images and orders them by
 * ordain.
 */
package com.norsania.norsania.model.common

import com.google.gson.annotations.SerializedName

data class CommonProductDataBean(
    @SerializedName("detail_url") val detailUrl: String? = null,
    @SerializedName("product_sizes") val sizes: List<CommonProductSizeBean?> = ArrayList(),
    @SerializedName("product_name") var name: String? = null,
    @SerializedName("product_available_installments") val availableInstallments: String? = null,
    @SerializedName("product_available_installments_mobile") val availableInstallmentsMobile: String? = null,
    @SerializedName("product_pvs") val pvs: String? = null,
    @SerializedName("product_pvp") val pvp: String? = null,
    @SerializedName("product_discount") val discount: Int = 0,
    @SerializedName("product_PK") val pk: Int = 0,
    @SerializedName("product_campaign") val campaign: Int = 0,
    @SerializedName("product_image_path") val imagePath: String? = null,
    @SerializedName("product_images") val productImages: List<ProductImage>? = null,
    @SerializedName("product_quantityAvailable") val quantityAvailable: Int = 0,
    @SerializedName("product_category") val category: Int = 0,
    @SerializedName("product_price_with_installments") val priceWithInstallments: String? = null,
    @SerializedName("product_price_with_installments_mobile") val priceWithInstallmentsMobile: String? = null,
    @SerializedName("product_campaign_origin") val campaignOrigin: Int = 0,
    @SerializedName("campaign_name") val campaignName: String? = null,
    @SerializedName("brand_name") val brandName: String? = null,
    @SerializedName("product_brand_is_luxury") private val isLuxuryBrand: Int = 0,
    @SerializedName("showPvp") val isShowOldPrice: Boolean = true,
    var carouselPosition: Int = 0
) {

    // True only when the raw field is exactly 1; 0, 2 or any other value gives false.
    val isLuxury: Boolean
        get() = isLuxuryBrand == 1

    // Sizes that are null or have no quantity add nothing, so an empty list gives 0; for example,
    // quantities 2, null and 5 give 7.
    fun getStock(): Int {
        var stockProduct = 0
        for (actualSize in sizes) {
            if (actualSize != null && actualSize.quantity != null) {
                stockProduct += actualSize.quantity
            }
        }
        return stockProduct
    }

    // Falls back to a single image built from imagePath when no image matches the context
    fun getProductImages(forMobile: Boolean, changeOrder: Boolean): List<ProductImage> {
        // Mobile asks for medium images, every other caller for big ones.
        val context = if (forMobile) ProductImage.CONTEXT_MEDIUM else ProductImage.CONTEXT_BIG
        // Built even when not returned; it wraps the plain imagePath, which may be null, with
        // ordain 1.
        val defaultList = listOf(ProductImage(context, "", "", 1, imagePath))
        return when {
            productImages.isNullOrEmpty() -> defaultList
            else -> productImages
                .filter { it.checkContext(context) }
                .run {
                    when {
                        // Images exist but none match the context, so the fallback applies here
                        // too.
                        isEmpty() -> defaultList
                        else -> when (changeOrder) {
                            // With changeOrder true, ordains 1, 3 and 2 come out as 3, 2, 1; with
                            // false, as 1, 2, 3.
                            true -> sortedByDescending { it.ordain }
                            false -> sortedBy { it.ordain }
                        }
                    }
                }
        }
    }
}
