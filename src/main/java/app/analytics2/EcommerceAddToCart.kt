/*
 * Records adding a product to the basket as an addToCart ecommerce event labelled with the
 * product's productId; the type defaults to flash sales.
 */
package app.analytics2

import com.norsania.core.model.enums.BusinessType

data class EcommerceAddToCart(
    override val type: BusinessType = BusinessType.FLASH_SALES,
    val screenName: String,
    val product: EcommerceProduct,
    val basketId: String,
    val seller: EcommerceSeller? = null
) : EcommerceEvent(
    type = type,
    action = "addToCart",
    label = product.productId
)
