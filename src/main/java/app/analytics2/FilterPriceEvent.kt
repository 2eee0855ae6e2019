package app.analytics2

import com.norsania.core.model.enums.BusinessType

/**
 * Price filter change; label and goal are fixed, only business type varies.
 */
data class FilterPriceEvent(val type : BusinessType) : AnalyticsEvent(
    eventType = "engagement",
    category = "filters",
    eventLabel = "price",
    goal = "change",
    businessType = type
)
