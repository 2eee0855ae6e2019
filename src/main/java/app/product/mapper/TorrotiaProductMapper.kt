package app.product.mapper

import app.analytics2.EcommerceProduct
import app.analytics2.EcommerceProductVariation
import app.torrotia.product.TorrotiaProduct
import app.torrotia.product.TorrotiaProductVariation
import com.norsania.core.model.enums.BusinessType

/**
 * Builds the analytics e-commerce record for a marketplace product; the currency is always
 * reported as BRL regardless of the product data.
 */
class TorrotiaProductMapper {
    fun map(
        product: TorrotiaProduct,
        variation: TorrotiaProductVariation?,
        quantity: Int
    ): EcommerceProduct {
        return EcommerceProduct(
            businessType = BusinessType.MARKETPLACE,
            id = product.id,
            name = product.name,
            campaignId = product.campaignId,
            campaign = product.campaignName,
            brand = product.brand,
            price = product.price,
            currencyCode = "BRL",
            quantity = quantity,
            imageName = product.images.firstOrNull()?.name ?: "",
            variation = variation?.let {
                // Missing size or colour become empty strings; a null variation yields no
                // variation object at all.
                EcommerceProductVariation(
                    id = variation.id,
                    size = it.option?.name ?: "",
                    colour = it.color?.name ?: ""
                )
            }
        )
    }
}
