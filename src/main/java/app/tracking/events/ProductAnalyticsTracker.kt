/*
 * Turns search and listing actions on the product list into events sent through Analytics. Most
 * events are tagged with BusinessType.MARKETPLACE. The class keeps no state besides the injected
 * tracker and product mapper, so its public methods can be called in any order. Filters are
 * reported per TextFilter entry, and search results are converted into ecommerce products through
 * the mapper.
 */
package app.tracking.events

import analytics.tracking.Analytics
import app.torrotia.product.TorrotiaProduct
import com.norsania.core.model.enums.BusinessType
import app.analytics2.EcommerceViewSearchResults
import app.analytics2.FilterPriceEvent
import app.analytics2.FilterTypeEvent
import app.analytics2.ProductSearchEvent
import app.analytics2.ScreenViewTorroTiaSearch
import app.analytics2.SortByEvent
import app.analytics2.VisualizationModeEvent
import app.filter.BaseFilter
import app.filter.TextFilter
import com.norsania.bars.ViewMode
import app.product.mapper.TorrotiaProductMapper
import app.product.Product

class ProductAnalyticsTracker(
    private val tracking: Analytics,
    private val torrotiaProductAnalyticsMapper: TorrotiaProductMapper
) {
    /**
     * The filter key itself is sent as filterKey. The event carries no filter value.
     */
    private fun trackSearchTerm(searchTerm: String) {
        tracking.trackEvent(FilterTypeEvent(
            filterKey = searchTerm,
            type = BusinessType.MARKETPLACE
        ))
    }

    private fun trackPriceRange() {
        tracking.trackEvent(FilterPriceEvent(
            type = BusinessType.MARKETPLACE
        ))
    }

    /**
     * Only TextFilter entries are reported, and an empty list sends nothing. For example,
     * [TextFilter "pricerange", TextFilter "brand", a non-text filter] sends one FilterPriceEvent
     * and one FilterTypeEvent with "brand", and ignores the third filter. Duplicate keys each send
     * an event.
     */
    fun trackFilters(filters: List<BaseFilter>) {
        filters.forEach {
            if (it is TextFilter) {
                if (it.key == "pricerange") {
                    trackPriceRange()
                } else {
                    trackSearchTerm(it.key)
                }
            }
        }
    }

    /**
     * Unlike the other events, this one carries no business type, only the fixed label.
     */
    fun trackThirdPartyProducts() {
        tracking.trackEvent(ProductSearchEvent(
            label = "3pp",
        ))
    }

    /**
     * Every product must be a TorrotiaProduct with at least one variation, or the cast or
     * first() throws. Each is mapped from its first variation, with quantity 0.
     */
    fun trackSearchResults(term: String, products: List<Product>) {
        // The screen name and list name are fixed strings. An empty product list still sends the
        // event, with no products in it.
        tracking.trackEcommerceEvent(
            EcommerceViewSearchResults(
                term = term,
                type = BusinessType.MARKETPLACE,
                screenName = "ViewSearchPLP",
                products = products
                    .map { product -> product as TorrotiaProduct }
                    .map { torrotiaProduct ->
                        torrotiaProductAnalyticsMapper.map(
                            product = torrotiaProduct,
                            variation = torrotiaProduct.variations.first(),
                            quantity = 0
                        )
                    },
                productsListName = "SEARCH_LIST"
            )
        )
    }

    fun trackCatalogView() {
        tracking.trackScreenView(ScreenViewTorroTiaSearch(BusinessType.MARKETPLACE))
    }

    fun trackSort(sortBy: String) {
        tracking.trackEvent(SortByEvent(
            sort = sortBy,
            type = BusinessType.MARKETPLACE
        ))
    }

    /**
     * The mode is sent as a string code: LIST becomes "1" and GRID becomes "2". Because the when
     * is used as an expression, it must cover every ViewMode.
     */
    fun trackVisualizationMode(visualizationMode: ViewMode) {
        tracking.trackEvent(VisualizationModeEvent(
            mode = (when (visualizationMode) {
                ViewMode.LIST -> 1
                ViewMode.GRID -> 2
            }).toString(),
            type = BusinessType.MARKETPLACE
        ))
    }

    companion object
}
