/*
 * Sealed ecommerce event base; category defaults to "EEcommerce", subclasses set type, action and
 * label.
 */
package app.analytics2

import com.norsania.core.model.enums.BusinessType

sealed class EcommerceEvent(
    open val type: BusinessType,
    val category: String? = "EEcommerce",
    val action: String? = null,
    open val label: String? = null
)
