package torrotia

import campaign.CampaignCategoryChild

/**
 * A torrotia campaign category below the top level; it may hold children of its own to any depth.
 */
data class TorrotiaCampaignCategoryChild(
    val id: String,
    val name: String,
    val deeplink: String,
    val children: List<TorrotiaCampaignCategoryChild>
) : CampaignCategoryChild(id, name, deeplink)
