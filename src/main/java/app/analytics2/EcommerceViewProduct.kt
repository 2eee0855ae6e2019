/*
 * Product detail view; screenName defaults to "ViewPDP", and action and label keep the base's null
 * defaults.
 */
package app.analytics2

import com.norsania.core.model.enums.BusinessType

data class EcommerceViewProduct(
    override val type: BusinessType = BusinessType.FLASH_SALES,
    val screenName: String = "ViewPDP",
    val pagePath: String,
    val product: EcommerceProduct,
    val seller: EcommerceSeller? = null
) : EcommerceEvent(type)
