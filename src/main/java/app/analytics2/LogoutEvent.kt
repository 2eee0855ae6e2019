/*
 * Singleton logout event with every field fixed: category is empty, and subcategory and label are
 * both "logout".
 */
package app.analytics2

import com.norsania.core.model.enums.BusinessType

data object LogoutEvent : AnalyticsEvent(
    businessType = BusinessType.FLASH_SALES,
    category = "",
    subcategory = "logout",
    label = "logout",
    action = "success",
    visibility = "private"
)
