/*
 * Holds one block of a flash-sale search, with the size, brand and price filters offered and those
 * applied, kept as separate lists. The getters below only rename fields, so code using either
 * naming reads the same lists.
 */
package flashsale

import app.product.BrandFilter
import app.product.NamedEntity
import app.product.ProductPriceRange

/** One block of a flash-sale product search: the products, the filters offered and those applied. */
data class FlashsaleProductsResult(
    val products: List<FlashsaleProduct>,
    val sizeFilters: List<NamedEntity>,
    val selectedSizes: List<NamedEntity>,
    val brandFilters: List<BrandFilter>,
    val selectedBrands: List<BrandFilter>,
    val priceFilters: List<ProductPriceRange>,
    val selectedPrices: List<ProductPriceRange>,
    val totalProducts: Int,
    val categoryTitles: List<String>,
    val hasMoreBlocks: Boolean,
    val isFavoritable: Boolean,
    val retailId: String,
) {
    /**
     * Each getter returns the backing list itself, so the applied lists are not checked against
     * the offered ones.
     */
    val sizes: List<NamedEntity> get() = sizeFilters
    val appliedSizeFilters: List<NamedEntity> get() = selectedSizes
    val brands: List<BrandFilter> get() = brandFilters
    val appliedBrandFilters: List<BrandFilter> get() = selectedBrands
    val priceRanges: List<ProductPriceRange> get() = priceFilters
    val appliedPriceRangeFilters: List<ProductPriceRange> get() = selectedPrices
    val titles: List<String> get() = categoryTitles
    /**
     * A page here is one block: hasMorePages reports hasMoreBlocks unchanged.
     */
    val hasMorePages: Boolean get() = hasMoreBlocks
}
