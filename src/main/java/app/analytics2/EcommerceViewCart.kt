/*
 * Cart view; only type is passed up, so action and label keep their null defaults.
 */
package app.analytics2

import com.norsania.core.model.enums.BusinessType

data class EcommerceViewCart(
    override val type: BusinessType = BusinessType.FLASH_SALES,
    val screenName: String = "ViewCart",
    val products: List<EcommerceProduct>,
    val basketId: String,
) : EcommerceEvent(type)
