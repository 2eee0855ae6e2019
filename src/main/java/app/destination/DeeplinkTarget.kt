/*
 * Defines the closed set of deeplink destinations, each a data class carrying the identifiers it
 * needs, so a when over DeeplinkTarget can be exhaustive. Every variant is also a
 * NavigationTarget.
 */
package app.destination

import com.norsania.domain.models.product.list.TermType

sealed interface DeeplinkTarget : NavigationTarget {
    /**
     * Here campaignId is a Long, while ProductList and ProductDetail carry it as a String.
     */
    data class Campaign(
        val campaignId: Long,
        val campaignName: String,
        val shareOrigin: Boolean
    ) : DeeplinkTarget

    data class ProductList(
        val categoryName: String,
        val campaignId: String,
        val campaignName: String,
        val term: String,
        val termType: TermType,
        val additionalFilters: Map<String, String>,
        val promoTagId: String,
    ) : DeeplinkTarget

    data class SearchProductList(
        val term: String,
        val termType: TermType,
    ) : DeeplinkTarget

    data class ProductDetail(
        val campaignId: String,
        val campaignName: String,
        val productId: String,
        val skuId: String?,
        val shareOrigin: Boolean
    ) : DeeplinkTarget

    data class TorrotiaUrl(val url: String) : DeeplinkTarget
}
