/*
 * Caches the analytics product list built from basket campaigns and derives per-product quantity
 * updates and page-source event names from it. loadProducts must run first, because it replaces
 * the cached list that updateProductQuantity searches; before that, the list is empty and every
 * lookup returns null.
 */
package app.basket.ui

import app.analytics2.EcommerceProduct
import basket.BasketCampaign
import com.norsania.core.model.enums.BusinessType
import product.mapping.ProductMapper
import basket.BasketParams

internal class CampaignStore(
    private val productMapper: ProductMapper
) {

    private var products: List<EcommerceProduct> = emptyList()

    internal fun loadProducts(businessType: BusinessType, campaigns: List<BasketCampaign>): List<EcommerceProduct> {
        products = productMapper.mapCampaigns(businessType, campaigns)

        return products
    }

    /**
     * Returns an updated copy of the first product with a matching ID, or null if none matches.
     * The cached list is not reassigned, so later lookups still see the loaded quantity.
     */
    internal fun updateProductQuantity(productId: String, quantity: Int): EcommerceProduct? {
        return products.find { it.productId == productId }?.copy(quantity = quantity)
    }

    /**
     * A null page source yields an empty event name.
     */
    internal fun toAnalyticsEvent(pageSource: BasketParams.PageSource?): String {
        return when (pageSource) {
            BasketParams.PageSource.CATALOG_PLP -> ANALYTICS_VIEW_CATALOG_PLP
            BasketParams.PageSource.CATALOG_PDP -> ANALYTICS_VIEW_CATALOG_PDP
            BasketParams.PageSource.PLP -> ANALYTICS_VIEW_PLP
            BasketParams.PageSource.PDP -> ANALYTICS_VIEW_PDP
            null -> ""
        }
    }

    companion object {
        private const val ANALYTICS_VIEW_PDP = "ViewPDP"
        private const val ANALYTICS_VIEW_PLP = "ViewPLP"

        private const val ANALYTICS_VIEW_CATALOG_PDP = "ViewCatalogPDP"
        private const val ANALYTICS_VIEW_CATALOG_PLP = "ViewCatalogPLP"

    }

}
