package app.analytics2

import com.norsania.core.model.enums.BusinessType

/**
 * **These classes are meant to be compared, please override the equals() and
 * hashCode() functions as needed**
 */
sealed class AnalyticsEvent(
    open val id: Long? = null,
    val category: String?,
    val subcategory: String? = null,
    open val label: String? = null,
    open val action: String? = null,
    val value: String? = null,
    val visibility: String? = "private",
    open val businessType: BusinessType = BusinessType.FLASH_SALES,
) {
    /** The premium-benefits button of a campaign preview was tapped (ui.preview.BenefitsTracker). */
    data object PREVIEW_CAMPAIGN_BENEFITS : AnalyticsEvent(
        category = "engagement",
        subcategory = "preview_campaign",
        label = "premium_benefits",
        action = "click",
    )
}
