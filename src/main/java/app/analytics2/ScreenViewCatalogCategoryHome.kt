/*
 * Describes a view of a catalog category home screen whose page path is built from the category
 * key, so a key of 12 gives /catalog/campaign/12. Because the path follows from categoryPk,
 * comparing type and categoryPk is enough for equality and hashing.
 */
package app.analytics2

import com.norsania.core.model.enums.BusinessType

class ScreenViewCatalogCategoryHome(
    private val type: BusinessType,
    val categoryPk: String
) : ScreenViewEvent(
    businessType = type,
    screenName = "ViewCatalogCategoryHome",
    pagePath = "/catalog/campaign/$categoryPk",
    visibility = "private"
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScreenViewCatalogCategoryHome) return false

        if (type != other.type) return false
        if (categoryPk != other.categoryPk) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + categoryPk.hashCode()
        return result
    }

    override fun toString(): String {
        return "ScreenViewCatalogCategoryHome(type=$type, categoryPk=$categoryPk)"
    }
}
