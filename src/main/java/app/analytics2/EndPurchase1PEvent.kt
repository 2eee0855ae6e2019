package app.analytics2

import com.norsania.core.model.enums.BusinessType

/**
 * The business type is not passed to the superclass constructor; the overriding property is what
 * reports it.
 */
class EndPurchase1PEvent(override val businessType: BusinessType): AnalyticsEvent(
    category = "engagement",
    subcategory = "popup",
    label = "end_purchase_1p",
    action = "click"
) {

    /**
     * Two events are equal when their business types match, because every other field is fixed.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EndPurchase1PEvent) return false

        return businessType == other.businessType
    }

    override fun hashCode(): Int {
        return businessType.hashCode()
    }

    override fun toString(): String {
        return "EndPurchase1PEvent(businessType=$businessType)"
    }


}
