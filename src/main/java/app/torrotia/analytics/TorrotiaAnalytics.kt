/*
 * Sends marketplace product-list analytics through the Analytics tracker: applied filters, product
 * list views, campaign screen views, sort choice and view mode. Every event is tagged with
 * BusinessType.MARKETPLACE. Each public method is independent, with no shared state and no
 * required call order.
 */
package app.torrotia.analytics

import app.torrotia.product.TorrotiaProduct
import app.filter.BaseFilter
import app.filter.TextFilter
import app.product.Product
import app.product.mapper.TorrotiaProductMapper
import app.analytics2.EcommerceViewProductList
import app.analytics2.FilterPriceEvent
import app.analytics2.FilterTypeEvent
import app.analytics2.ScreenViewCampaignPlp
import app.analytics2.SortByEvent
import app.analytics2.VisualizationModeEvent
import analytics.tracking.Analytics
import com.norsania.bars.ViewMode
import com.norsania.core.model.enums.BusinessType

class TorrotiaAnalytics(
    private val tracking: Analytics,
    private val torrotiaProductAnalyticsMapper: TorrotiaProductMapper
){
    private fun trackFilter(filterKey: String) {
        tracking.trackEvent(FilterTypeEvent(filterKey, BusinessType.MARKETPLACE))
    }

    private fun trackPriceRangeFilter() {
        tracking.trackEvent(FilterPriceEvent(BusinessType.MARKETPLACE))
    }

    fun trackFilters(filters: List<BaseFilter>) {
        filters.forEach {
            when (it) {
                is TextFilter -> {
                    // A text filter with key "pricerange" sends a price event without its key,
                    // other text filters send their key, and filters that are not TextFilter are
                    // skipped.
                    if (it.key == "pricerange") {
                        trackPriceRangeFilter()
                    } else {
                        trackFilter(it.key)
                    }
                }
                else -> {}
            }
        }
    }

    fun trackProductList(products: List<Product>){
        tracking.trackEcommerceEvent(
            EcommerceViewProductList(
                type = BusinessType.MARKETPLACE,
                screenName = "ViewPLP",
                products = products.map { it as TorrotiaProduct }.map {
                    torrotiaProductAnalyticsMapper.map(it, it.variations.first(), 0)
                },
                productsListName = "EVENT_PRODUCT_LIST"
            )
        )
    }

    fun trackCampaign(campaignId: String) {
        // An empty id sends nothing. A non-empty id must be numeric: "123" becomes 123L, while
        // "abc" throws NumberFormatException.
        if (campaignId.isNotEmpty())
            tracking.trackScreenView(ScreenViewCampaignPlp(BusinessType.MARKETPLACE, campaignId.toLong(),0,"/lojas/plp"))
    }

    fun trackSort(sortBy: String) {
        tracking.trackEvent(SortByEvent(sortBy, BusinessType.MARKETPLACE))
    }

    fun trackVisualizationMode(visualizationMode: ViewMode) {
        // LIST is sent as "1" and GRID as "2". Because this when is an expression over the enum,
        // adding a ViewMode will not compile until it gets a branch here.
        val mode = when(visualizationMode) {
            ViewMode.LIST -> 1
            ViewMode.GRID -> 2
        }
        tracking.trackEvent(
            VisualizationModeEvent(mode.toString(), BusinessType.MARKETPLACE)
        )
    }

}
