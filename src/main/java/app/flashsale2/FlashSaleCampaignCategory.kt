/*
 * Campaign category with child entries; id, name and deeplink also go to CampaignCategory.
 */
package app.flashsale2

import campaign.CampaignCategory

data class FlashSaleCampaignCategory(
    val id: String,
    val name: String,
    val deeplink: String,
    val children: List<SeltaRiaCampaignCategoryChild>
): CampaignCategory(id, name, deeplink)
