/*
 * Builds a custom_mosaic analytics event for flash sales and keeps the test variant as a property.
 */
package app.analytics2

import com.norsania.core.model.enums.BusinessType

data class CustomMosaicEvent(
    val testVariant: String
) : AnalyticsEvent(
    category = "custom_mosaic",
    businessType = BusinessType.FLASH_SALES
)
