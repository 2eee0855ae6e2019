package app.analytics2

import com.norsania.core.model.enums.BusinessType

/**
 * Single shared logout event with an empty category and a fixed flash sales type.
 */
data object LogoutEvent : AnalyticsEvent(
    type = BusinessType.FLASH_SALES,
    category = "",
    action = "logout",
    label = "logout",
    event = "success",
    user = "private"
)
