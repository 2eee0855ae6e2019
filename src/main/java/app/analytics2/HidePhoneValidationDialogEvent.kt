/*
 * Records a click closing the phone modal as engagement, passing type on as businessType.
 */
package app.analytics2

import com.norsania.core.model.enums.BusinessType

data class HidePhoneValidationDialogEvent(
    private val type: BusinessType = BusinessType.FLASH_SALES,
) : AnalyticsEvent(
    category = "engagement",
    subcategory = "modalPhone",
    action = "close",
    label = "click",
    businessType = type
)
