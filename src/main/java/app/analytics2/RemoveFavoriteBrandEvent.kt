/*
 * An engagement AnalyticsEvent in the favoriteBrand subcategory with action "remove" whose label
 * is the brand id; the id and business type are also kept privately for equals, hashCode and
 * toString.
 */
package app.analytics2

import com.norsania.core.model.enums.BusinessType

class RemoveFavoriteBrandEvent(private val brandId: String, private val type: BusinessType): AnalyticsEvent(
    category = "engagement",
    subcategory = "favoriteBrand",
    label = brandId,
    action = "remove",
    businessType = type
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemoveFavoriteBrandEvent) return false

        // Only brandId and type differ between instances; the other superclass values are
        // constants.
        if (brandId != other.brandId) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        // Multiplies brandId's hash by 31 and adds type's hash, the same fields equals compares.
        var result = brandId.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "RemoveFavoriteBrandEvent(brandId=$brandId, type=$type)"
    }


}
