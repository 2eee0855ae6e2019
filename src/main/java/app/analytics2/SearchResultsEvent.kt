/*
 * Search results event; query becomes the label, and the caller-given action overrides the base's
 * action property.
 */
package app.analytics2

import com.norsania.core.model.enums.BusinessType

data class SearchResultsEvent(
    val query: String,
    override val action: String
) : AnalyticsEvent(
    category = "view_search_results",
    subcategory = "Search",
    label = query,
    action = action,
    businessType = BusinessType.FLASH_SALES
)
