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

    /**
     * Each call goes through executeForData from ApiResponseRepository.
     */
    override suspend fun loadPromoSummary() = executeForData {
        api.getProductCategories()
    }

    override suspend fun loadPromoStats(categoryId: Long) = executeForData {
        api.getSubCategories(categoryId = categoryId)
    }

    override suspend fun loadPromoFiltered(permalink: String, filters: Map<String, String>) = executeForData {
        api.getProductDetail(product = permalink, testConfig = filters)
    }

    override suspend fun loadPromoPage(
        categoryId: Long,
        page: Int,
        query: String,
        campaigns: List<String>,
        sources: List<String>,
        sort: String
    ) = executeForData {
        // Lists are joined with commas and no spaces: ["a","b"] becomes "a,b", and an empty list
        // becomes an empty string rather than being omitted.
        api.getFlashsaleProducts(
            categoryId = categoryId,
            page = page,
            orderBy = query,
            size = campaigns.joinToString(","),
            brand = sources.joinToString(","),
            priceRange = sort
        )
    }

    override suspend fun loadPromoReport(
        type: Long,
        value: Long,
        page: Int,
        query: String,
        fields: List<String>,
        sort: String,
        options: Map<String, String>
    ) = executeForData {
        // Fields are joined the same way. The options map is passed through unchanged.
        api.getCampaignProducts(
            campaignId = type,
            categoryId = value,
            page = page,
            orderBy = query,
            size = fields.joinToString(","),
            priceRange = sort,
            testConfig = options
        )
    }
}
