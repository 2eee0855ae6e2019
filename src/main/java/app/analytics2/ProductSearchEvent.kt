/*
 * An engagement AnalyticsEvent in the Search subcategory with action "product" and business type
 * always FLASH_SALES; the caller's label is passed to the superclass and also overrides the label
 * property.
 */
package app.analytics2

import com.norsania.core.model.enums.BusinessType

class ProductSearchEvent(override val label: String): AnalyticsEvent(
    category = "engagement",
    subcategory = "Search",
    label = label,
    action = "product",
    businessType = BusinessType.FLASH_SALES
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductSearchEvent) return false

        // Equality and hashCode rest on label alone, because every other constructor value is a
        // constant.
        if (label != other.label) return false

        return true
    }

    override fun hashCode(): Int {
        return label.hashCode()
    }

    override fun toString(): String {
        return "ProductSearchEvent(label=$label)"
    }


}
