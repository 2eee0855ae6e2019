/*
 * Describes a view of the catalog home screen with a fixed screen name and page path. Only the
 * business type varies, so equals, hashCode and toString use it alone.
 */
package app.analytics2

import com.norsania.core.model.enums.BusinessType

class ScreenViewCatalogHome(
    private val type: BusinessType
) : ScreenViewEvent(
    businessType = type,
    screenName = "ViewCatalog",
    pagePath = "/catalog/home",
    visibility = "private"
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScreenViewCatalogHome) return false

        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        return type.hashCode()
    }

    override fun toString(): String {
        return "ScreenViewCatalogHome(type=$type)"
    }
}
