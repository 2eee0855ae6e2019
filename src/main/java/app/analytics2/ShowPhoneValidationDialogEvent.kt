/*
 * An engagement AnalyticsEvent in the modalPhone subcategory with label "start" and action "view";
 * the business type defaults to FLASH_SALES.
 */
package app.analytics2

import com.norsania.core.model.enums.BusinessType

class ShowPhoneValidationDialogEvent(
    private val type: BusinessType = BusinessType.FLASH_SALES
): AnalyticsEvent(
    category = "engagement",
    subcategory = "modalPhone",
    label = "start",
    action = "view",
    businessType = type
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class; a null other also fails here, because
        // other?.javaClass is then null, so the cast below cannot throw.
        if (javaClass != other?.javaClass) return false

        other as ShowPhoneValidationDialogEvent

        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        return type.hashCode()
    }

    override fun toString(): String {
        return "ShowPhoneValidationDialogEvent(type=$type)"
    }


}
