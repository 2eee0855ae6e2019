package app.analytics2

import com.norsania.core.model.enums.BusinessType

/**
 * App update event with an empty event type; the version name is sent as the goal.
 */
data class AppUpdateEvent(
    val versionName: String,
    val label : String
) : AnalyticsEvent(
    eventType = "",
    category = "AppUpdate",
    eventLabel = label,
    goal = versionName,
    businessType = BusinessType.FLASH_SALES
)
