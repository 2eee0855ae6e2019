/*
 * Engagement click on the phone validation modal's send button; type defaults to FLASH_SALES and
 * becomes businessType.
 */
package app.analytics2

import com.norsania.core.model.enums.BusinessType

data class SendPhoneValidationDialogEvent(
    val type: BusinessType = BusinessType.FLASH_SALES,
) : AnalyticsEvent(
    category = "engagement",
    subcategory = "modalPhone",
    label = "send",
    action = "click",
    businessType = type
)
