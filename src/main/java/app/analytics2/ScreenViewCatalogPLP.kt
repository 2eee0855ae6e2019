package app.analytics2

import com.norsania.core.model.enums.BusinessType

/**
 * Product list screen; the path ends with the category id as given.
 */
data class ScreenViewCatalogPLP(
    val type: BusinessType,
    val categoryId: String
) : ScreenViewEvent(
    type = type,
    screenType = "ViewCatalogPLP",
    screenPath = "/catalog/shopwindow/category/$categoryId",
    authType = "private"
)
