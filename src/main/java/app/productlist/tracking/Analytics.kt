/*
 * Sends flash-sale catalog analytics through the injected tracking client by turning domain values
 * into event objects. The class keeps no state beyond its two constructor dependencies, so its
 * methods can be called in any order.
 */
package app.productlist.tracking

import app.analytics2.EcommerceViewProductList
import app.analytics2.ScreenViewCatalogPLP
import app.analytics2.SortByEvent
import app.analytics2.VisualizationModeEvent
import app.product.mapper2.FlashSaleItemMapper
import com.norsania.bars.ViewMode
import com.norsania.core.model.enums.BusinessType
import flashsale.FlashsaleProduct

class Analytics(
    private val mapper: FlashSaleItemMapper,
    private val tracking: analytics.tracking.Analytics,
) {

    fun trackProductList(products: List<FlashsaleProduct>) {
        // Each product becomes one tracked item. A product with no images still counts, with an
        // empty image string in place of its first image URL.
        val ecommerceViewProducts =
            products.map {
                mapper.toFlashSaleItem(
                    product = it,
                    image = it.images.firstOrNull()?.url ?: "",
                )
            }
        tracking.trackEcommerceEvent(
            EcommerceViewProductList(
                screenName = "ViewCatalogPLP",
                productsListName = "CATEGORY_PRODUCT_LIST",
                products = ecommerceViewProducts,
            )
        )
    }

    fun trackFlashSaleSelected(flashSaleId: Long) {
        // The id is sent as its decimal string under the flash sales business type, so 42L becomes
        // "42".
        tracking.trackScreenView(
            ScreenViewCatalogPLP(
                BusinessType.FLASH_SALES,
                flashSaleId.toString(),
            )
        )
    }

    fun trackSortChange(sortBy: String) {
        tracking.trackEvent(
            SortByEvent(
                sortBy,
                type = BusinessType.FLASH_SALES,
            )
        )
    }

    fun trackViewMode(mode: ViewMode) {
        tracking.trackEvent(
            VisualizationModeEvent(
                when (mode) {
                    ViewMode.LIST -> "1"
                    ViewMode.GRID -> "2"
                }
            )
        )
    }
}
