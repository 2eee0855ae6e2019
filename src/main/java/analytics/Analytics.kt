package analytics

import app.analytics2.EcommerceProduct
import app.analytics2.EcommerceViewProductList
import app.analytics2.ScreenViewCatalogPLP
import app.analytics2.SortByEvent
import app.analytics2.VisualizationModeEvent
import com.norsania.bars.ViewMode
import com.norsania.core.model.enums.BusinessType
import flashsale.FlashsaleProduct
import analytics.tracking.Analytics as Tracking

/**
 * Analytics of a flash-sale category's product list: the list viewed, grid/list switched, sort
 * chosen, and each page of products shown (as a product list impression, in list order).
 */
class Analytics(
    private val tracking: Tracking
) {

    fun trackCategoryView(categoryId: Long) {
        tracking.trackScreenView(ScreenViewCatalogPLP(BusinessType.FLASH_SALES, categoryId.toString()))
    }

    fun trackLayoutChange(mode: ViewMode) {
        tracking.trackEvent(VisualizationModeEvent(mode.name))
    }

    fun trackSortSelected(sort: String) {
        tracking.trackEvent(SortByEvent(sort, BusinessType.FLASH_SALES))
    }

    fun trackProductImpressions(products: List<FlashsaleProduct>) {
        tracking.trackEcommerceEvent(
            EcommerceViewProductList(
                type = BusinessType.FLASH_SALES,
                products = products.map { product ->
                    EcommerceProduct(
                        businessType = BusinessType.FLASH_SALES,
                        productId = product.id,
                        productName = product.name,
                        categoryId = product.category,
                        campaignId = product.campaignId,
                        campaignName = product.campaignName,
                        brand = product.brandName,
                        price = product.price,
                        quantity = 1
                    )
                },
                productsListName = products.firstOrNull()?.categoryName.orEmpty()
            )
        )
    }
}
