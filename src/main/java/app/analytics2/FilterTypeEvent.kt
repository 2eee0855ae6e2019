/*
 * Records a click on a filter as an engagement event labelled with the clicked filter key.
 */
package app.analytics2

import com.norsania.core.model.enums.BusinessType

data class FilterTypeEvent(val filterKey: String, val type : BusinessType) : AnalyticsEvent(
    category = "engagement",
    subcategory = "filters",
    label = filterKey,
    action = "click",
    businessType = type
)
