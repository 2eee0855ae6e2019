package app.analytics2

import com.norsania.core.model.enums.BusinessType

/**
 * Showcase vertical scroll up event
 */
data object ShowcaseScrollUp: AnalyticsEvent(
    category = "",
    businessType = BusinessType.FLASH_SALES
)
