/*
 * Implements PromoSource by forwarding each fetch to TorrotiaApi inside execute, inherited from
 * CallExecutor, so every method returns whatever execute produces for that call. The methods share
 * only the api field and keep no state, so they can be called in any order. Most of them pass
 * their arguments straight through as named parameters. The exceptions are fetchProduct and
 * fetchSearchResults, which first build a query map from their arguments.
 */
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

    override suspend fun fetchCarrierDates(postalCode: String, itemId: String, sellerId: String) = execute {
        api.getDeliveryEstimates(
            itemId = itemId,
            sellerId = sellerId,
            postalCode = postalCode,
        )
    }

    override suspend fun fetchRelatedProducts(productId: String) = execute {
        api.getRelatedProducts(productId = productId)
    }

    override suspend fun fetchFilterResults(campaignId: String, campaignName: String, term: String, termType: String, filters: Map<String, String>) = execute {
        api.getFilters(campaignId = campaignId, campaignName = campaignName, term = term, termType = termType, selectedFilters = filters)
    }

    override suspend fun fetchProduct(permalink: String, campaignId: String, campaignName: String, promoTagId: String) = execute {
        api.getProduct(id = permalink, params = buildMap {
            // Each optional key is added only when its value is non-empty. For example, campaignId
            // "", campaignName "" and promoTagId "7" give the map {promoTagId=7}, and all three
            // empty give an empty map.
            if (campaignId.isNotEmpty()) put("campaignId", campaignId)
            if (campaignName.isNotEmpty()) put("campaignName", campaignName)
            if (promoTagId.isNotEmpty()) put("promoTagId", promoTagId)
        })
    }

    override suspend fun fetchVariationStocks(productId: String) = execute {
        api.getVariationStock(productId = productId)
    }

    override suspend fun fetchSearchResults(campaignId: String, campaignName: String, query: String, searchType: String, skip: Int, limit: Int, filters: Map<String, String>, sort: String, promoTagId: String) = execute {
        api.searchProducts(params = buildMap {
            // Unlike the campaign keys, term, termType, cursor, limit and sort are always present,
            // even when their strings are empty.
            put("term", query)
            put("termType", searchType)
            // The skip offset is sent under the "cursor" key as a decimal string, so skip 40
            // becomes "40".
            put("cursor", skip.toString())
            put("limit", limit.toString())
            put("sort", sort)
            if (campaignId.isNotEmpty()) put("campaignId", campaignId)
            if (campaignName.isNotEmpty()) put("campaignName", campaignName)
            if (promoTagId.isNotEmpty()) put("promoTagId", promoTagId)
            // Added last, so any filter entry whose key matches an earlier one, such as "sort"
            // or "cursor", replaces that value.
            putAll(filters)
        })
    }
}
