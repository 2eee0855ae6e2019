/*
 * A ScreenViewEvent with the fixed screen name "ViewSearchPLP" and page path "/search"; only the
 * business type varies between instances.
 */
package app.analytics2

import com.norsania.core.model.enums.BusinessType

/**
 * View event for SearchBrands screen
 */
class ScreenViewTorroTiaSearch(
    private val type: BusinessType
): ScreenViewEvent(
    screenName = "ViewSearchPLP",
    businessType = type,
    pagePath = "/search"
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScreenViewTorroTiaSearch) return false

        // type is the sole per-instance value, so it alone decides equality and the hash.
        return type == other.type
    }

    override fun hashCode(): Int {
        return type.hashCode()
    }

    override fun toString(): String {
        return "ScreenViewTorrotiaSearch(type=$type)"
    }

}
