package app.analytics2

import com.norsania.core.model.enums.BusinessType

/**
 * The action property feeds the event field, while the base action is fixed to "Search".
 */
data class SearchResultsEvent(
    val query: String,
    val action: String
) : AnalyticsEvent(
    category = "view_search_results",
    action = "Search",
    label = query,
    event = action,
    type = BusinessType.FLASH_SALES
)
