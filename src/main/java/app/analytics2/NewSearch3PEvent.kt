/*
 * A click AnalyticsEvent with fixed engagement and popup category values and a fixed label; the
 * caller's business type reaches it by overriding businessType, not through the superclass
 * constructor.
 */
package app.analytics2

import com.norsania.core.model.enums.BusinessType

class NewSearch3PEvent(override val businessType: BusinessType): AnalyticsEvent(
    category = "engagement",
    subcategory = "popup",
    label = "new_search_3p",
    action = "click"
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewSearch3PEvent) return false

        // businessType is the only value not fixed in the class, so it alone decides equality and
        // the hash.
        return businessType == other.businessType
    }

    override fun hashCode(): Int {
        return businessType.hashCode()
    }

    override fun toString(): String {
        return "NewSearch3PEvent(businessType=$businessType)"
    }


}
