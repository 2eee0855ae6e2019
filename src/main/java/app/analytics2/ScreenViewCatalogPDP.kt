/*
 * Records a private product detail screen view whose page path is built from the category and
 * product ids, so category 12 and product 34 give /catalog/shopwindow/category/12/product/34.
 */
package app.analytics2

import com.norsania.core.model.enums.BusinessType

data class ScreenViewCatalogPDP(
    val type: BusinessType,
    val categoryId: String,
    val productId : String,
    val campaignId : String
) : ScreenViewEvent(
    businessType = type,
    screenName = "ViewCatalogPDP",
    pagePath = "/catalog/shopwindow/category/$categoryId/product/$productId",
    visibility = "private"
)
