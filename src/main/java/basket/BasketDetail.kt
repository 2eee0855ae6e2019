/*
 * Gathers a basket's price lines and campaigns; BasketDetail() with no arguments gives an empty
 * FLASH_SALES basket.
 */
package basket

import com.norsania.core.model.enums.BusinessType

data class BasketDetail(
    val id: String = "",
    val pricings: List<BasketPricing> = listOf(),
    val campaigns: List<BasketCampaign> = listOf(),
    val businessType: BusinessType = BusinessType.FLASH_SALES,
    val warningError: String? = null
)
