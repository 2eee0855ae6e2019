/*
 * Reports an app update as an analytics event whose action is the version name and whose business
 * type is fixed to flash sales.
 */
package app.analytics2

import com.norsania.core.model.enums.BusinessType

data class AppUpdateEvent(
    val versionName: String,
    override val label : String
) : AnalyticsEvent(
    category = "",
    subcategory = "AppUpdate",
    label = label,
    action = versionName,
    businessType = BusinessType.FLASH_SALES
)
