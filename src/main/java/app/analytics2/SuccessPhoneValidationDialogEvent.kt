/*
 * An engagement AnalyticsEvent in the modalPhone subcategory with label and action both "success";
 * the business type defaults to FLASH_SALES.
 */
package app.analytics2

import com.norsania.core.model.enums.BusinessType

class SuccessPhoneValidationDialogEvent(
    private val type: BusinessType = BusinessType.FLASH_SALES
): AnalyticsEvent(
    category = "engagement",
    subcategory = "modalPhone",
    label = "success",
    action = "success",
    businessType = type
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuccessPhoneValidationDialogEvent) return false

        // Every other value passed to AnalyticsEvent is a constant, so type alone decides equality
        // and the hash.
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        return type.hashCode()
    }

    override fun toString(): String {
        return "SuccessPhoneValidationDialogEvent(type=$type)"
    }


}
