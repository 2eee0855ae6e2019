/*
 * Records a click that changes the grid visualization mode as an engagement event, with the mode
 * as the label; the type defaults to flash sales.
 */
package app.analytics2

import com.norsania.core.model.enums.BusinessType

data class VisualizationModeEvent(
    val mode: String,
    val type : com.norsania.core.model.enums.BusinessType = BusinessType.FLASH_SALES
) : AnalyticsEvent(
    category = "engagement",
    subcategory = "Grid",
    label = mode,
    action = "click",
    businessType = type
)
