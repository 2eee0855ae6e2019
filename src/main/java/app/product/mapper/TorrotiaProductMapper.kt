/*
 * Converts a product and an optional chosen variation into the analytics EcommerceProduct, always
 * tagged as marketplace with BRL currency.
 */
package app.product.mapper

import app.analytics2.EcommerceProduct
import app.analytics2.EcommerceProductVariation
import app.torrotia.product.TorrotiaProduct
import app.torrotia.product.TorrotiaProductVariation
import com.norsania.core.model.enums.BusinessType

class TorrotiaProductMapper {
    fun map(
        product: TorrotiaProduct,
        variation: TorrotiaProductVariation?,
        quantity: Int
    ): EcommerceProduct {
        // The first product image is sent as image, or an empty string when there are none.
        return EcommerceProduct(
            businessType = BusinessType.MARKETPLACE,
            productId = product.id,
            productName = product.name,
            campaignId = product.campaignId,
            campaignName = product.campaignName,
            brand = product.brand,
            price = product.price,
            currency = "BRL",
            quantity = quantity,
            image = product.images.firstOrNull() ?: "",
            variation = variation?.let {
                // A null variation leaves the analytics variation null, and a missing size or
                // color name becomes an empty string.
                EcommerceProductVariation(
                    itemId = variation.id,
                    size = it.option?.name ?: "",
                    color = it.color?.name ?: ""
                )
            }
        )
    }
}
