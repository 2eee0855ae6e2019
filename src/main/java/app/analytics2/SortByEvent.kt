/*
 * A click AnalyticsEvent in the orderby subcategory whose label is the chosen sort string; sort
 * and business type are kept privately so equals, hashCode and toString can read them.
 */
package app.analytics2

import com.norsania.core.model.enums.BusinessType

class SortByEvent(private val sort: String, private val type: BusinessType): AnalyticsEvent(
    category = "engagement",
    subcategory = "orderby",
    label = sort,
    action = "click",
    businessType = type
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SortByEvent) return false

        if (sort != other.sort) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same field order as equals: sort's hash times 31, plus type's hash.
        var result = sort.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "SortByEvent(sort=$sort, type=$type)"
    }


}
