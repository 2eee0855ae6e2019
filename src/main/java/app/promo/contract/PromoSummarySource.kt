/*
 * Declares the suspend calls for the flash-sale catalogue, each returning a Result2 that wraps a
 * remote response model. Callers go from the category list to a category's sub-categories, then to
 * product pages or a product's detail.
 */
package app.promo.contract

import com.norsania.remote.model.catalog.products.FlashsaleProductSearchResultsRemote
import com.norsania.remote.model.productcategory.ProductCategoriesResponse
import com.norsania.remote.model.products.detail.ProductDetailRemote
import com.norsania.remote.model.products.subcategory.ProductsSubCategoriesResponseRemote
import result.Result2

/**
 * Remote source of the flash-sale catalogue (CatalogApi): categories, sub-categories, a product's
 * detail and the product pages. Implemented by app.promo.PromoSummaryRepository; read by the
 * flash-sale product repository.
 */
interface PromoSummarySource {

    suspend fun loadPromoSummary(): Result2<ProductCategoriesResponse>

    suspend fun loadPromoStats(categoryId: Long): Result2<ProductsSubCategoriesResponseRemote>

    /**
     * Looks up a product detail by permalink, narrowed by the filters map.
     */
    suspend fun loadPromoFiltered(permalink: String, filters: Map<String, String>): Result2<ProductDetailRemote>

    suspend fun loadPromoPage(
        categoryId: Long,
        page: Int,
        orderBy: String,
        sizes: List<String>,
        brands: List<String>,
        priceRange: String
    ): Result2<FlashsaleProductSearchResultsRemote>

    /**
     * Like loadPromoPage, but scoped to a campaign and taking a filters map instead of a brands
     * list.
     */
    suspend fun loadPromoReport(
        campaignId: Long,
        categoryId: Long,
        page: Int,
        orderBy: String,
        sizes: List<String>,
        priceRange: String,
        filters: Map<String, String>
    ): Result2<FlashsaleProductSearchResultsRemote>
}
