package app.analytics2

import com.norsania.core.model.enums.BusinessType

/**
 * Phone validation dialog send click; the business type is passed through to the base.
 */
data class SendPhoneValidationDialogEvent(
    override val type: BusinessType = BusinessType.FLASH_SALES,
) : AnalyticsEvent(
    category = "engagement",
    action = "modalPhone",
    label = "send",
    event = "click",
    type = type
)
