/*
 * An AnalyticsEvent with category "shipping_step" and no other event fields set here,
 * parameterised only by business type.
 */
package app.analytics2

import com.norsania.core.model.enums.BusinessType

class ShippingStepEvent(private val type: BusinessType): AnalyticsEvent(
    category = "shipping_step",
    businessType = type
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShippingStepEvent) return false

        // Equality and the hash depend on type alone, the only value that differs between
        // instances.
        return type == other.type
    }

    override fun hashCode(): Int {
        return type.hashCode()
    }

    override fun toString(): String {
        return "ShippingStepEvent(type=$type)"
    }


}
