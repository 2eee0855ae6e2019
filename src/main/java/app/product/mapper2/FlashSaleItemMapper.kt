/*
 * Copies a flash-sale product's identity, campaign, brand and price into an EcommerceProduct,
 * fixing the business type to flash sales and the currency to BRL. Quantity and image do not come
 * from the product, so callers pass them or take the defaults.
 */
package app.product.mapper2

import app.analytics2.EcommerceProduct
import com.norsania.core.model.enums.BusinessType
import flashsale.FlashsaleProduct

class FlashSaleItemMapper {
    fun toFlashSaleItem(product: FlashsaleProduct, quantity: Int = 0, image: String = ""): EcommerceProduct =
        EcommerceProduct(
            businessType = BusinessType.FLASH_SALES,
            productId = product.sku,
            productName = product.name,
            categoryId = product.categoryId,
            campaignId = product.campaignId,
            campaignName = product.campaignName,
            brand = product.brand,
            price = product.price,
            currency = "BRL",
            quantity = quantity,
            image = image,
        )
}
