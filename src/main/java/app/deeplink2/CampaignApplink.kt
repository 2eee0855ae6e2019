/*
 * Carries a campaign id and business type, defaulting to flash sales.
 */
package app.deeplink2

import com.norsania.core.model.enums.BusinessType

data class CampaignApplink(
    val campaignPk: Long,
    val businessType: BusinessType = BusinessType.FLASH_SALES,
) : Applink
