/*
 * Maps basket campaigns to analytics products; a product's own campaign fields win, and its
 * campaign's id and name are used only when a product's value is empty.
 */
package product.mapping

import app.analytics2.EcommerceProduct
import app.analytics2.EcommerceProductVariation
import basket.BasketCampaign
import com.norsania.core.model.enums.BusinessType

/**
 * Turns the products of the basket's campaigns into the e-commerce products that analytics
 * reports, one for each basket line, in basket order.
 */
class ProductMapper {

    /**
     * Null product id, category, image, size and colour become empty strings. An empty campaignId
     * or campaignName falls back to the campaign's own, e.g. a product with campaignId "" in
     * campaign "c7" reports "c7". No campaigns gives an empty list.
     */
    fun mapCampaigns(businessType: BusinessType, campaigns: List<BasketCampaign>): List<EcommerceProduct> =
        campaigns.flatMap { campaign ->
            campaign.products.map { product ->
                EcommerceProduct(
                    businessType = businessType,
                    productId = product.productId.orEmpty(),
                    productName = product.productName,
                    categoryId = product.categoryId.orEmpty(),
                    campaignId = product.campaignId.ifEmpty { campaign.id },
                    campaignName = product.campaignName.ifEmpty { campaign.name },
                    price = product.price,
                    quantity = product.quantity,
                    image = product.imageUrl.orEmpty(),
                    variation = product.variationId?.let {
                        // Built only when variationId is non-null; otherwise variation stays null.
                        EcommerceProductVariation(it, product.size.orEmpty(), product.color.orEmpty())
                    },
                )
            }
        }
}
