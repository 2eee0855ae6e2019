/*
 * Serves product categories, subcategories, product detail and paged flashsale search results.
 * Categories and subcategories are read from the local store first, and the remote source is used
 * only when the store returns null or an empty list; whatever is fetched is then saved to the
 * store. Remote payloads become app models through the two injected mappers plus private extension
 * functions that flatten optional filter blocks into brand, size and price lists. Three methods
 * open their own CancellationHandle, run the remote call with it as receiver, turn a
 * CancellationException into Result2.Failure via ErrorMapper with that same handle, and cancel it
 * in finally on every exit path. The two search entry points differ only in which remote call they
 * pass to the shared search helper.
 */
package app.torrotia.repository

import app.catalog.mapper.ProductMapper2
import cancellation.CancellationException
import cancellation.CancellationHandle
import cancellation.ErrorMapper
import result.Result2
import result.nonFatalOrThrow
import product.category.ProductCategory as Category
import app.items.category.ProductSubCategoryEntity
import product.category.ProductSubCategory as SubCategory
import app.mapper2.CategoryMapper
import app.product.BrandFilter
import app.product.NamedEntity
import app.product.ProductPriceRange as PriceRange
import app.promo.contract.PromoSummarySource
import com.norsania.remote.model.catalog.products.BrandsRemote
import com.norsania.remote.model.catalog.products.FlashsaleProductSearchResultsRemote
import com.norsania.remote.model.catalog.products.PricesRemote
import com.norsania.remote.model.catalog.products.SizeFilterRemote
import com.norsania.remote.model.catalog.products.SizesRemote
import flashsale.FlashsaleProduct
import flashsale.FlashsaleProductsResult
import preferences.OrderApi

/**
 * All caching lives in localDataSource; the repository keeps no fields besides its four
 * collaborators.
 */
class ProductRepository(
    private val remoteDataSource: PromoSummarySource,
    private val localDataSource: OrderApi,
    private val productMapper: ProductMapper2,
    private val productCategoryMapper: CategoryMapper
) {

    /**
     * Returns cached categories when any exist; otherwise it loads the promo summary, maps its
     * categories, saves the mapped entities and maps the chosen list to Category. Because an empty
     * list counts as a miss, an empty remote result is saved but the next call fetches remotely
     * again.
     */
    suspend fun getCategories2(): Result2<List<Category>> {
        val handle = CancellationHandle()
        return try {
            val productCategories = localDataSource.getCategories() ?: emptyList()
            val categories =
                if (productCategories.isNotEmpty()) {
                    productCategories
                } else {
                    // unwrap runs with the handle as receiver, so the error later mapped in the
                    // CancellationException branch is read through the same handle instance.
                    with(handle) { remoteDataSource.loadPromoSummary().unwrap() }
                        .categories
                        .map { productCategoryMapper.mapCategoryRemote(it) }
                        .also { localDataSource.saveCategories(it) }
                }
            // Both branches yield the stored entity type, so mapSimpleCategory is applied the same
            // way whether the data came from the cache or the network.
            Result2.Success(categories.map { productCategoryMapper.mapSimpleCategory(it) })
        } catch (e: CancellationException) {
            Result2.Failure(ErrorMapper.map(e, handle))
        } catch (t: Throwable) {
            // Any other throwable is not turned into a Failure; it goes through nonFatalOrThrow
            // and is rethrown to the caller.
            throw t.nonFatalOrThrow()
        } finally {
            // Runs after success, failure and rethrow alike, so the handle does not outlive the
            // call.
            handle.cancel()
        }
    }

    suspend fun getSubcategoryProducts(categoryId: Long): Result2<List<SubCategory>> {
        val handle = CancellationHandle()
        return try {
            // The cache lookup is per categoryId, and null is treated the same as an empty list,
            // both meaning a miss.
            val storedSubcategories = localDataSource.getSubcategories(categoryId) ?: emptyList()
            val subCategories =
                if (storedSubcategories.isNotEmpty()) {
                    // Stored entries already contain the view-all items added before saving, so
                    // they are returned without calling addViewAllItem again, which would prepend
                    // a second one.
                    storedSubcategories
                } else {
                    // A missing filterData, subcategory response or category list collapses to an
                    // empty list, which is still saved for this categoryId.
                    with(handle) { remoteDataSource.loadPromoStats(categoryId).unwrap() }
                        .filterData
                        ?.productsSubcategoryResponse
                        ?.categories
                        .orEmpty()
                        .map { productCategoryMapper.mapProductsSubcategory(it) }
                        .addViewAllItem(categoryId)
                        .also { localDataSource.saveSubcategories(categoryId, it) }
                }
            // Mapping to SubCategory happens after caching, so the store keeps the entity form.
            Result2.Success(subCategories.map { productCategoryMapper.mapSubcategory(it) })
        } catch (e: CancellationException) {
            Result2.Failure(ErrorMapper.map(e, handle))
        } catch (t: Throwable) {
            throw t.nonFatalOrThrow()
        } finally {
            handle.cancel()
        }
    }

    /**
     * Unlike the other remote calls this one opens no CancellationHandle; a Failure from
     * loadPromoFiltered is returned unchanged and only a Success is mapped with toProductDetail.
     */
    suspend fun getProductDetail(
        productSku: String,
        params: Map<String, String>,
    ): Result2<FlashsaleProduct> =
        when (val result = remoteDataSource.loadPromoFiltered(productSku, params)) {
            is Result2.Success -> Result2.Success(productMapper.toProductDetail(result.value))
            is Result2.Failure -> result
        }

    suspend fun searchProducts(
        categoryId: Long,
        blockNumber: Int,
        sort: String?,
        selectedSizes: List<String>?,
        selectedBrands: List<String>?,
        selectedPrices: String?,
    ): Result2<FlashsaleProductsResult> =
        searchFlashsaleProducts {
            // Null arguments are sent as empty values rather than omitted; for example sort = null
            // becomes orderBy = "" and selectedSizes = null becomes an empty list.
            remoteDataSource.loadPromoPage(
                categoryId = categoryId,
                page = blockNumber,
                orderBy = sort.orEmpty(),
                sizes = selectedSizes.orEmpty(),
                brands = selectedBrands.orEmpty(),
                priceRange = selectedPrices.orEmpty(),
            )
        }

    suspend fun searchProductsFiltered(
        campaignId: Long,
        categoryId: Long,
        blockNumber: Int,
        sort: String?,
        sizes: List<String>?,
        priceRange: String?,
        filters: Map<String, String>?,
    ): Result2<FlashsaleProductsResult> =
        searchFlashsaleProducts {
            // Same null-to-empty rule as searchProducts, with an extra campaignId and a filters
            // map that becomes an empty map when null.
            remoteDataSource.loadPromoReport(
                campaignId = campaignId,
                categoryId = categoryId,
                page = blockNumber,
                orderBy = sort.orEmpty(),
                sizes = sizes.orEmpty(),
                priceRange = priceRange.orEmpty(),
                filters = filters.orEmpty(),
            )
        }

    /**
     * The block only produces the raw response; this helper owns the handle, the unwrap and the
     * mapping, so both search callers get identical error handling.
     */
    private suspend fun searchFlashsaleProducts(
        block: suspend () -> Result2<FlashsaleProductSearchResultsRemote>,
    ): Result2<FlashsaleProductsResult> {
        val handle = CancellationHandle()
        return try {
            val response = with(handle) { block.invoke().unwrap() }
            // filters may be null; every filter list below then falls back to empty, and a missing
            // pageInfo or productBlock gives 0, false or empty values instead of failing.
            val remoteFilters = response.filters

            // hasMoreBlocks defaults to false, so a response without productBlock reads as the
            // last page.
            Result2.Success(
                FlashsaleProductsResult(
                    products = response.products.map { productMapper.toProduct(it) },
                    sizeFilters = remoteFilters?.sizesFilter?.mapSizes().orEmpty(),
                    selectedSizes = remoteFilters?.sizesFilter?.mapAppliedSizes().orEmpty(),
                    brandFilters = remoteFilters?.brandsFilter?.mapBrands().orEmpty(),
                    selectedBrands = remoteFilters?.brandsFilter?.mapSelectedBrands().orEmpty(),
                    priceFilters = remoteFilters?.pricesFilter?.mapPrices().orEmpty(),
                    selectedPrices = remoteFilters?.pricesFilter?.mapPriceFilters().orEmpty(),
                    totalProducts = response.pageInfo?.totalProducts ?: 0,
                    categoryTitles = response.pageInfo?.categoryTitles.orEmpty(),
                    hasMoreBlocks = response.productBlock?.hasMoreBlocks ?: false,
                    isFavoritable = response.pageInfo?.isFavoritable ?: false,
                    retailId = response.pageInfo?.brandId.orEmpty(),
                )
            )
        } catch (e: CancellationException) {
            Result2.Failure(ErrorMapper.map(e, handle))
        } catch (t: Throwable) {
            throw t.nonFatalOrThrow()
        } finally {
            handle.cancel()
        }
    }

    // Only brands explicitly marked as not selected are dropped; an unknown state counts as selected.
    private fun BrandsRemote.mapSelectedBrands(): List<BrandFilter> =
        brands
            .orEmpty()
            .mapNotNull { brand ->
                val name = brand.name.orEmpty()
                // Example: brands A (isSelected null), B (false) and a blank name (true) yield
                // only A.
                if (name.isBlank() || brand.isSelected == false) return@mapNotNull null
                BrandFilter(name)
            }

    /**
     * Unlike mapPrices, this keeps only selected or unknown-state entries and drops every blank
     * label regardless of bounds.
     */
    private fun PricesRemote.mapPriceFilters(): List<PriceRange> =
        prices
            .orEmpty()
            .mapNotNull { price ->
                if (price.isSelected == false) return@mapNotNull null
                val label = price.label
                if (label.isNullOrBlank()) return@mapNotNull null
                // isSelected is null or true at this point, so selected is always true; a missing
                // bound becomes 0, e.g. from = 50, to = null gives 50 to 0.
                PriceRange(
                    label = label,
                    from = price.from ?: 0,
                    to = price.to ?: 0,
                    selected = price.isSelected ?: true,
                )
            }

    /**
     * Reads appliedFilters, while mapSizes reads sizes; both drop entries that yield no name.
     */
    private fun SizesRemote.mapAppliedSizes(): List<NamedEntity> =
        appliedFilters.orEmpty().mapNotNull { it.toNamedEntity() }

    private fun SizesRemote.mapSizes(): List<NamedEntity> =
        sizes.orEmpty().mapNotNull { it.toNamedEntity() }

    /**
     * Keeps every brand with a non-blank name regardless of isSelected.
     */
    private fun BrandsRemote.mapBrands(): List<BrandFilter> =
        brands.orEmpty().mapNotNull { brand ->
            brand.name?.takeIf { it.isNotBlank() }?.let { BrandFilter(name = it) }
        }

    // Entries with a blank label are dropped only when they carry a bound.
    private fun PricesRemote.mapPrices(): List<PriceRange> =
        prices.orEmpty().mapNotNull { price ->
            val label = price.label.orEmpty()
            // Example: label "" with from and to both null passes and becomes an unselected range
            // from 0 to 0, while label "" with from = 10 is dropped.
            if (label.isBlank() && (price.from != null || price.to != null)) return@mapNotNull null
            PriceRange(
                label = label,
                from = price.from ?: 0,
                to = price.to ?: 0,
                selected = price.isSelected ?: false,
            )
        }

    /**
     * Prefers the campaign name and falls back to the catalog name when the former is null or
     * blank; if both are, null is returned and the caller's mapNotNull drops the entry.
     */
    private fun SizeFilterRemote.toNamedEntity(): NamedEntity? =
        (nameForCampaign?.takeIf { it.isNotBlank() } ?: nameForCatalog?.takeIf { it.isNotBlank() })
            ?.let { NamedEntity(name = it) }

    // Prepends a "see all" entry to every subcategory that has children of its own.
    private fun List<ProductSubCategoryEntity>.addViewAllItem(categoryId: Long): List<ProductSubCategoryEntity> =
        map { subCategory ->
            if (subCategory.subCategories.isEmpty()) {
                // Leaf subcategories are returned unchanged; only entries of this list are
                // checked, so deeper levels get no extra entry.
                subCategory
            } else {
                subCategory.copy(
                    subCategories = buildList {
                        // The added entry copies the parent's id and quantity, but its parentId is
                        // the top-level categoryId. Example: for categoryId 5 and subcategory 12
                        // with two children, the result is an entry with id 12 and parentId 5,
                        // followed by the two original children.
                        add(
                            ProductSubCategoryEntity(
                                id = subCategory.id,
                                parentId = categoryId,
                                name = "Ver tudo",
                                quantity = subCategory.quantity,
                            ),
                        )
                        addAll(subCategory.subCategories)
                    },
                )
            }
        }
}
