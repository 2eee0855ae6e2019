package flashsale

import app.product.Brand
import java.util.UUID

/** A product of a flash-sale campaign, as the list and the detail of the campaign show it. */
data class FlashsaleProduct(
    val id: String,
    val name: String,
    val brandName: String,
    val price: Double,
    val oldPrice: Double?,
    val description: String,
    val campaignId: String,
    val campaignName: String,
    val images: List<Brand>,
    val sizes: List<FlashsaleProductVariation>,
    val curateGuide: String,
    val category: String,
    val categoryName: String = "",
    val luxuryProduct: Boolean,
    val availableInstallments: Int,
    val priceWithInstallments: String?,
    val discount: Int,
    val outOfStock: Boolean,
    val availableQuantity: Int = sizes.sumOf { it.availableQuantity },
    val featuredPrice: Double,
    val featuredLabel: String,
    val modelOverview: FlashsaleModelMeasures? = null,
    val videos: List<Brand> = emptyList(),
    val campaignTimeRemaining: Int? = null,
) {
    val sku: String get() = id
    /** The product's identity in list states (not part of equals): a new one for each product read. */
    val complementaryUuid: UUID = UUID.randomUUID()
    val brand: String get() = brandName
    val categoryId: String get() = category
    val info: String get() = curateGuide
    val isLuxury: Boolean get() = luxuryProduct
    val stockLeft: Int get() = availableQuantity
    val isOutOfStock: Boolean get() = outOfStock
    val modelMeasures: FlashsaleModelMeasures? get() = modelOverview
    val numberOfInstallments: Int get() = availableInstallments
    val featurePrice: Double get() = featuredPrice
    val featureLabel: String get() = featuredLabel
}
