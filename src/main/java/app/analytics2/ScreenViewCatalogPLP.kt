/*
 * Records a private product list screen view whose page path ends in the category id, so category
 * 12 gives /catalog/shopwindow/category/12.
 */
package app.analytics2

import com.norsania.core.model.enums.BusinessType

data class ScreenViewCatalogPLP(
    val type: BusinessType,
    val categoryId: String
) : ScreenViewEvent(
    businessType = type,
    screenName = "ViewCatalogPLP",
    pagePath = "/catalog/shopwindow/category/$categoryId",
    visibility = "private"
)
