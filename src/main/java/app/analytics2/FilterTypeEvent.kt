package app.analytics2

import com.norsania.core.model.enums.BusinessType

/**
 * Filter click, labelled by the filter key, so each key reports separately.
 */
data class FilterTypeEvent(val filterKey: String, val type : BusinessType) : AnalyticsEvent(
    eventType = "engagement",
    category = "filters",
    eventLabel = filterKey,
    goal = "click",
    businessType = type
)
