package app.analytics2

import com.norsania.core.model.enums.BusinessType

/**
 * Showcase vertical scroll down event
 */
data object ShowcaseScrollDown: AnalyticsEvent(
    category = "",
    businessType = BusinessType.FLASH_SALES
)
