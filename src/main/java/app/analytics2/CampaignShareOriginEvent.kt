package app.analytics2

/**
 * Campaign share, the numeric campaign id turned to text as the label.
 */
data class CampaignShareOriginEvent(
    val campaignId: Long,
    val type: com.norsania.core.model.enums.BusinessType
) : AnalyticsEvent(
    eventType = "engagement",
    category = "share",
    eventLabel = campaignId.toString(),
    goal = "campaign",
    businessType = type
)
