/*
 * Routes each ProductApi call to one of two repositories by what the call needs: campaign
 * searches, filter results, carrier dates, variation stock and related products go to
 * torrotiaDelegate, while category searches, category lists, subcategory products and
 * campaign-filtered searches go to flashsaleDelegate. Each method returns the delegate's result
 * unchanged. Two methods pick the delegate by BusinessType and return
 * failure(ApiError.NotFoundError) for unmatched types. The class keeps no mutable state beyond its
 * three injected references, so methods may be called in any order and concurrently.
 */
package app.catalog

import api.ProductApi
import app.torrotia.repository.TorrotiaProductRepository
import app.torrotia.repository.ProductRepository
import app.errors.ApiError
import com.norsania.core.model.enums.BusinessType
import com.norsania.domain.models.product.list.TermType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import logging.Logger
import result.failure

/**
 * Implements ProductApi by forwarding each call to the torrotia or flash-sale delegate, logging
 * the arguments first. Every method except createProduct switches to the injected dispatcher
 * before logging and calling the delegate.
 */
internal class CatalogRepository(
    private val torrotiaDelegate: TorrotiaProductRepository,
    private val flashsaleDelegate: ProductRepository,
    private val dispatcher: CoroutineDispatcher,
) : ProductApi {
    /**
     * Returns flashsaleDelegate.searchProducts with the arguments in the same order they arrive;
     * the log line covers every argument except price.
     */
    override suspend fun searchProducts(
        categoryId: Long,
        page: Int,
        orderBy: String,
        size: List<String>,
        brands: List<String>,
        price: String
    ) = withContext(dispatcher) {
        // Logging happens before the delegate call, so an entry is written even when the delegate
        // then fails.
        Logger.info(
            "Getting catalog products for " +
                    "CategoryId: $categoryId, " +
                    "page: $page, " +
                    "orderBy: $orderBy," +
                    "size: $size, " +
                    "brands: $brands"
        )

        // As the last expression of the withContext block, this call's value becomes the method's
        // return value.
        flashsaleDelegate.searchProducts(categoryId, page, orderBy, size, brands, price)
    }

    // Runs on the caller's context, not on the dispatcher.
    override suspend fun createProduct(
        campaignId: String,
        campaignName: String,
        productId: String,
        promoTagId: String,
        testConfiguration: Map<String, String>,
        businessType: BusinessType
    ) = run {
        Logger.info(
            "Getting product for " +
                    "campaignId: $campaignId, " +
                    "campaignName: $campaignName, " +
                    "productId: $productId, " +
                    "promoTagId: $promoTagId, " +
                    "testConfiguration: $testConfiguration, " +
                    "businessType: $businessType"
        )

        // MARKETPLACE uses the four campaign and product strings and ignores testConfiguration,
        // while FLASH_SALES uses only productId and testConfiguration. For example, FLASH_SALES
        // with productId "p1" calls getProductDetail("p1", testConfiguration). Any other
        // BusinessType returns failure(ApiError.NotFoundError) without touching either delegate.
        when (businessType) {
            BusinessType.MARKETPLACE -> {
                torrotiaDelegate.getProduct(campaignId, campaignName, productId, promoTagId)
            }
            BusinessType.FLASH_SALES -> {
                flashsaleDelegate.getProductDetail(productId, testConfiguration)
            }
            else -> failure(ApiError.NotFoundError)
        }
    }

    override suspend fun updateProduct(
        campaignId: String,
        campaignName: String,
        term: String,
        termType: TermType,
        selectedFilters: Map<String, String>,
        sort: String,
        page: Int,
        limit: Int,
        promoTagId: String
    ) = withContext(dispatcher) {
        Logger.info(
            "Getting torrotia products for " +
                    "campaignId: $campaignId, " +
                    "campaignName: $campaignName, " +
                    "term: $term, " +
                    "termType: $termType, " +
                    "selectedFilters: $selectedFilters, " +
                    "sort: $sort, " +
                    "page: $page, " +
                    "limit: $limit, " +
                    "promoTagId: $promoTagId"
        )

        // The delegate takes page and limit before selectedFilters and sort, unlike this method's
        // parameter order, so both argument lists must stay matched when either signature changes.
        torrotiaDelegate.searchProducts(campaignId, campaignName, term, termType, page, limit, selectedFilters, sort, promoTagId)
    }

    /**
     * Asks the torrotia delegate for carrier dates for one item from one seller at the given
     * postal code.
     */
    override suspend fun getProductByCode(postalCode: String, itemId: String, sellerId: String) = withContext(dispatcher) {
        // The log records all three lookup keys.
        Logger.info("Getting product carrier dates for postalCode: $postalCode, itemId: $itemId, sellerId: $sellerId")

        torrotiaDelegate.getCarrierDates(postalCode, itemId, sellerId)
    }

    override suspend fun validateProduct(
        campaignId: String,
        campaignName: String,
        term: String,
        termType: TermType,
        selectedFilters: Map<String, String>,
    ) = withContext(dispatcher) {
        Logger.info(
            "Getting filters for " +
                    "campaignId: $campaignId, " +
                    "campaignName: $campaignName, " +
                    "term: $term, " +
                    "termType: $termType, " +
                    "selectedFilters: $selectedFilters"
        )

        // Passes the five parameters in the same order they arrive and returns the delegate's
        // filter results as this method's result.
        torrotiaDelegate.getFilterResults(
            campaignId, campaignName, term, termType, selectedFilters
        )
    }

    override suspend fun getProductTypes() = withContext(dispatcher) {
        Logger.info("Getting catalog product categories")

        // Takes no arguments; the result is whatever flashsaleDelegate.getCategories2 returns.
        flashsaleDelegate.getCategories2()
    }

    override suspend fun getProduct(productId: String) = withContext(dispatcher) {
        Logger.info("Getting product variation stock for productId: $productId")

        // Returns the torrotia delegate's variation stock for the product id, not a product
        // detail.
        torrotiaDelegate.getVariationStocks(productId)
    }

    /**
     * Has no brands parameter, unlike searchProducts, and adds campaignId and testConfiguration,
     * all forwarded in parameter order.
     */
    override suspend fun listProducts(
        campaignId: Long,
        categoryId: Long,
        page: Int,
        orderBy: String,
        size: List<String>,
        price: String,
        testConfiguration: Map<String, String>
    ) = withContext(dispatcher) {
        Logger.info(
            "Getting flashsale products for " +
                    "CampaignId: $campaignId, " +
                    "categoryId: $categoryId, " +
                    "page: $page, " +
                    "orderBy: $orderBy," +
                    "size: $size, " +
                    "price: $price, " +
                    "testConfiguration: $testConfiguration"
        )

        flashsaleDelegate.searchProductsFiltered(campaignId, categoryId, page, orderBy, size, price, testConfiguration)
    }

    override suspend fun getProductsByBusiness(productId: String, businessType: BusinessType) = withContext(dispatcher) {
        Logger.info("Getting related products for productId: $productId, businessType: $businessType")

        // Only MARKETPLACE reaches a delegate. FLASH_SALES and every other type return the same
        // failure(ApiError.NotFoundError), so flash-sale related products are never fetched here.
        when (businessType) {
            BusinessType.MARKETPLACE -> {
                torrotiaDelegate.getRelatedProducts(productId)
            }
            BusinessType.FLASH_SALES -> failure(ApiError.NotFoundError)

            else -> failure(ApiError.NotFoundError)
        }
    }

    override suspend fun deleteProduct(productTypeId: Long) = withContext(dispatcher) {
        // The log labels productTypeId as categoryId; the same value is passed unchanged to the
        // subcategory lookup.
        Logger.info("Getting catalog product subcategories for categoryId: $productTypeId")

        // Returns the flashsaleDelegate.getSubcategoryProducts result for the id; this method
        // makes no other call.
        flashsaleDelegate.getSubcategoryProducts(productTypeId)
    }
}
