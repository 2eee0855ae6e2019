/*
 * Implements PromoSummarySource by mapping each load call onto one CatalogApi request wrapped in
 * executeForData from ApiResponseRepository. The methods share only the api field and are
 * independent of one another. Arguments are forwarded unchanged, except that list parameters are
 * flattened into comma-separated strings before the request.
 */
package app.promo

import app.net.ApiResponseRepository
import app.remote.api.CatalogApi
import app.promo.contract.PromoSummarySource

/**
 * Concrete remote implementation backed by CatalogApi.
 */
class PromoSummaryRepository(
    private val api: CatalogApi
) : ApiResponseRepository(), PromoSummarySource {

    override suspend fun loadPromoSummary() = executeForData {
        api.getProductCategories()
    }

    override suspend fun loadPromoStats(categoryId: Long) = executeForData {
        api.getSubCategories(categoryId = categoryId)
    }

    override suspend fun loadPromoFiltered(permalink: String, filters: Map<String, String>) = executeForData {
        api.getProductDetail(product = permalink, filters = filters)
    }

    override suspend fun loadPromoPage(
        categoryId: Long,
        page: Int,
        orderBy: String,
        sizes: List<String>,
        brands: List<String>,
        priceRange: String
    ) = executeForData {
        // Lists are joined with ",", so sizes ["S","M"] become "S,M". An empty list still sends an
        // empty string rather than leaving the parameter out.
        api.getFlashsaleProducts(
            categoryId = categoryId,
            page = page,
            orderBy = orderBy,
            size = sizes.joinToString(","),
            brand = brands.joinToString(","),
            priceRange = priceRange
        )
    }

    /**
     * Unlike loadPromoPage, this takes no brands list and adds a campaignId and a filters map.
     */
    override suspend fun loadPromoReport(
        campaignId: Long,
        categoryId: Long,
        page: Int,
        orderBy: String,
        sizes: List<String>,
        priceRange: String,
        filters: Map<String, String>
    ) = executeForData {
        // Sizes are joined the same way. The filters map is passed through unchanged.
        api.getCampaignProducts(
            campaignId = campaignId,
            categoryId = categoryId,
            page = page,
            orderBy = orderBy,
            size = sizes.joinToString(","),
            priceRange = priceRange,
            filters = filters
        )
    }
}
