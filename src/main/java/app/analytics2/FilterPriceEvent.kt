/*
 * Records a change to the price filter as an engagement event for the given business type.
 */
package app.analytics2

import com.norsania.core.model.enums.BusinessType

data class FilterPriceEvent(val type : BusinessType) : AnalyticsEvent(
    category = "engagement",
    subcategory = "filters",
    label = "price",
    action = "change",
    businessType = type
)
