/*
 * An engagement AnalyticsEvent in the share subcategory with action "product" whose label is the
 * product id; the id and business type are also kept as private properties for equals, hashCode
 * and toString.
 */
package app.analytics2

import com.norsania.core.model.enums.BusinessType

class ProductShareOriginEvent(private val productId: String, private val type: BusinessType): AnalyticsEvent(
    category = "engagement",
    subcategory = "share",
    label = productId,
    action = "product",
    businessType = type
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductShareOriginEvent) return false

        // Compares the two per-instance values; everything else passed to AnalyticsEvent is
        // constant.
        if (productId != other.productId) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        // Multiplies productId's hash by 31 and adds type's hash, the same fields equals compares.
        var result = productId.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProductShareOriginEvent(productId=$productId, type=$type)"
    }


}
