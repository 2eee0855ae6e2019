package torrotia

import campaign.CampaignCategory
import campaign.CampaignCategoryChild

/**
 * A top-level category of a torrotia campaign home; its children are TorrotiaCampaignCategoryChild.
 */
data class TorrotiaParentCategory(
    val id: String,
    val name: String,
    val deeplink: String,
    val children: List<CampaignCategoryChild>
) : CampaignCategory(id, name, deeplink, children)
