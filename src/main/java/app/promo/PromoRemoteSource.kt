package app.promo

import app.net.CallExecutor
import app.remote.api.TorrotiaApi
import datasource.PromoSource

/**
 * Remote implementation that runs each API call through the call executor.
 */
class PromoRemoteSource(
    private val api: TorrotiaApi
) : CallExecutor(), PromoSource {

    override suspend fun fetchCarrierDates(queryName: String, queryPermalink: String, accountSlug: String) = execute {
        api.getDeliveryEstimates(
            itemId = queryPermalink,
            sellerId = accountSlug,
            postalCode = queryName,
        )
    }

    override suspend fun fetchRelatedProducts(promotionId: String) = execute {
        api.getRelatedProducts(productId = promotionId)
    }

    override suspend fun fetchFilterResults(categoryId: String, brandId: String, cursor: String, term: String, filters: Map<String, String>) = execute {
        api.getFilters(campaignId = categoryId, campaignName = brandId, term = cursor, termType = term, selectedFilters = filters)
    }

    override suspend fun fetchProduct(permalink: String, variantId: String, deliveryId: String, page: String) = execute {
        // Empty strings are left out of the filter map, so with all three empty the map is empty
        // and only the permalink is sent.
        api.getProduct(id = permalink, params = buildMap {
            if (variantId.isNotEmpty()) put("campaignId", variantId)
            if (deliveryId.isNotEmpty()) put("campaignName", deliveryId)
            if (page.isNotEmpty()) put("promoTagId", page)
        })
    }

    override suspend fun fetchVariationStocks(promotionId: String) = execute {
        api.getVariationStock(productId = promotionId)
    }

    override suspend fun fetchSearchResults(campaignId: String, campaignName: String, query: String, searchType: String, skip: Int, limit: Int, provinceIds: Map<String, String>, sort: String, promoTagId: String) = execute {
        api.searchProducts(params = buildMap {
            put("term", query)
            put("termType", searchType)
            // Both numbers are sent as decimal strings; skip 40 with limit 20 gives "40" and "20".
            put("cursor", skip.toString())
            put("limit", limit.toString())
            put("sort", sort)
            // These three keys are sent only when non-empty. The five keys above are always
            // present, even when blank.
            if (campaignId.isNotEmpty()) put("campaignId", campaignId)
            if (campaignName.isNotEmpty()) put("campaignName", campaignName)
            if (promoTagId.isNotEmpty()) put("promoTagId", promoTagId)
            // Added last, so any province entry whose key matches an earlier one, such as "sort"
            // or "cursor", replaces that value.
            putAll(provinceIds)
        })
    }
}
