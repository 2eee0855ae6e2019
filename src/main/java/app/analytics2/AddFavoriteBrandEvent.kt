/*
 * Describes an engagement event for adding a brand to favourites, labelled with the brand id and
 * tagged with the given business type. Equality and hashing use only brandId and type, because
 * every other base value is either fixed or taken from these two.
 */
package app.analytics2

import com.norsania.core.model.enums.BusinessType

class AddFavoriteBrandEvent(
    private val brandId: String,
    private val type: BusinessType
) : AnalyticsEvent(
    category = "engagement",
    subcategory = "favoriteBrand",
    label = brandId,
    action = "add",
    businessType = type
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddFavoriteBrandEvent) return false

        if (brandId != other.brandId) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = brandId.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "AddFavoriteBrandEvent(brandId=$brandId, type=$type)"
    }
}
