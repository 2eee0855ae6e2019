/*
 * Sends analytics for flash-sale product listings: a product-list view, a campaign category screen
 * view, sort changes and view mode changes. Each goes through Analytics and is tagged FLASH_SALES
 * wherever the event takes a type. The methods are independent and keep no state.
 */
package tracking.products

import analytics.tracking.Analytics
import app.analytics2.EcommerceViewProductList
import app.analytics2.ScreenViewCampaignPlp
import app.analytics2.SortByEvent
import app.analytics2.VisualizationModeEvent
import com.norsania.bars.ViewMode
import app.product.mapper2.FlashSaleItemMapper
import com.norsania.core.model.enums.BusinessType
import flashsale.FlashsaleProduct

class ProductListTracker(
    private val mapper: FlashSaleItemMapper,
    private val tracking: Analytics
) {
    fun trackProductList(products: List<FlashsaleProduct>) {
        // Each product is mapped with its first image URL, or an empty URL when it has no images.
        val flashSaleItems = products.map { product ->
            mapper.toFlashSaleItem(product, image = product.images.firstOrNull()?.url ?: "")
        }

        tracking.trackEcommerceEvent(
            EcommerceViewProductList(
                type = BusinessType.FLASH_SALES,
                screenName = "ViewPLP",
                products = flashSaleItems,
                productsListName = "EVENT_PRODUCT_LIST"
            )
        )
    }    
    fun trackCategoryView(categoryId: Long, campaignId: Long) {
        // The path puts the campaign before the category, so campaign 5 and category 7 give
        // /campaign/5/category/7.
        tracking.trackScreenView(
            ScreenViewCampaignPlp(
                type = BusinessType.FLASH_SALES,
                campaignId = campaignId,
                categoryId = categoryId,
                path = "/campaign/%s/category/%s".format(campaignId, categoryId)
            )
        )
    }
    fun trackSortChange(sortBy: String) {
        tracking.track(
            SortByEvent(
                sort = sortBy,
                type = BusinessType.FLASH_SALES
            )
        )
    }
    fun trackViewMode(mode: ViewMode) {
        tracking.track(
            VisualizationModeEvent(
                mode = when (mode) {
                    ViewMode.LIST -> "1"
                    ViewMode.GRID -> "2"
                }
            )
        )
    }
}
