/*
 * Holds one product line for ecommerce events; only businessType is required, so omitted fields
 * fall back to empty strings, zero price and quantity, and currency "BRL".
 */
package app.analytics2

import com.norsania.core.model.enums.BusinessType

data class EcommerceProduct(
    val businessType: BusinessType,
    val productId: String = "",
    val productName: String = "",
    val classificationId: String = "",
    val categoryId: String = "",
    val campaignId: String = "",
    val campaignName: String = "",
    val brand: String = "",
    val price: Double = 0.0,
    val currency: String = "BRL",
    val quantity: Int = 0,
    val image: String = "",
    val variation: EcommerceProductVariation? = null
)
