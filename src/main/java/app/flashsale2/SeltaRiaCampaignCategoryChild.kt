/*
 * Child entry whose id, name and deeplink go to CampaignCategoryChild.
 */
package app.flashsale2

import campaign.CampaignCategoryChild

data class SeltaRiaCampaignCategoryChild(
    val id: String,
    val name: String,
    val deeplink: String
): CampaignCategoryChild(id, name, deeplink)
