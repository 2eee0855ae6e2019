/*
 * Records a campaign share as an engagement event, with the campaign id converted to text as the
 * label.
 */
package app.analytics2

data class CampaignShareOriginEvent(
    val campaignId: Long,
    val type: com.norsania.core.model.enums.BusinessType
) : AnalyticsEvent(
    category = "engagement",
    subcategory = "share",
    label = campaignId.toString(),
    action = "campaign",
    businessType = type
)
