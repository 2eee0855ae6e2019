/*
 * Removal of one product from a cart; the label is that product's productId and type defaults to
 * FLASH_SALES.
 */
package app.analytics2

import com.norsania.core.model.enums.BusinessType

data class EcommerceRemoveFromCart(
    override val type: BusinessType = BusinessType.FLASH_SALES,
    val screenName: String,
    val product: EcommerceProduct,
    val basketId: String,
    val seller: EcommerceSeller? = null,
) : EcommerceEvent(type, action = "removeFromCart", label = product.productId)
