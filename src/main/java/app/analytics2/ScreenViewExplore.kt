/*
 * Records a private view of the search page at path /search for the given business type.
 */
package app.analytics2

import com.norsania.core.model.enums.BusinessType

data class ScreenViewExplore(
    val type: BusinessType,
) : ScreenViewEvent(
    businessType = type,
    screenName = "ViewSearchPage",
    pagePath = "/search",
    visibility = "private"
)
