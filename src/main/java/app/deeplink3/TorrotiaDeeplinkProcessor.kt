/*
 * Turns URIs that use the Torrotia scheme into navigation targets. Callers check
 * isTorrotiaDeeplink first; parse then reads the `section` query parameter and hands the URI to
 * one section parser. Each section parser reads trimmed query values through the private Uri
 * extensions. When the section is not recognised, parse returns a TorrotiaUrl if a siteUrl
 * parameter exists and null otherwise. No state is kept between calls besides the Context used to
 * read the scheme resource.
 */
package app.deeplink3

import android.content.Context
import android.net.Uri
import app.destination.TorrotiaSection
import app.destination.DeeplinkTarget.TorrotiaUrl
import app.destination.DeeplinkTarget.Campaign
import app.destination.DeeplinkTarget.ProductDetail
import app.destination.DeeplinkTarget.ProductList
import app.destination.DeeplinkTarget.SearchProductList
import app.destination.NavigationTarget
import com.norsania.br.R
import com.norsania.domain.models.product.list.TermType
import parsing.toLongOrDefault as parseLongOrDefault
import logging.Logger2
import java.util.Locale

class TorrotiaDeeplinkProcessor(
    private val context: Context
) {
    /**
     * Only the scheme is compared, so any host or path with this scheme passes.
     */
    fun isTorrotiaDeeplink(deeplinkUri: Uri): Boolean {
        return context.getString(R.string.TORROTIA_URI_SCHEME_HOST_DEEPLINK) == deeplinkUri.scheme
    }

    /**
     * Nothing here catches exceptions, so a failure inside a section parser reaches the caller.
     */
    fun parse(deeplinkUri: Uri): NavigationTarget? {
        Logger2.info("Processing Torrotia deeplink: $deeplinkUri")
        val section =
            deeplinkUri.getQueryParameter(SECTION_KEY)

        return when (section) {
            TorrotiaSection.CAMPAIGN_HOME.value -> parseCampaignHome(deeplinkUri)
            TorrotiaSection.PLP.value -> parseProductList(deeplinkUri)
            TorrotiaSection.PDP.value -> parseProductDetail(deeplinkUri)
            TorrotiaSection.SEARCH.value -> parseSearch(deeplinkUri)
            else -> {
                // siteUrl counts as present even when its value is blank, in which case
                // TorrotiaUrl receives "".
                if (deeplinkUri.hasSiteUrl()) {
                    TorrotiaUrl(deeplinkUri.getStringParam(SITE_URL_KEY))
                } else {
                    null
                }
            }
        }
    }

    /**
     * The term is lowercased and the type uppercased before the lookup, e.g. termType=brand is
     * looked up as "BRAND"; a missing type is looked up as "".
     */
    private fun parseSearch(deeplinkUri: Uri): SearchProductList {
        val searchTerm =
            deeplinkUri.getStringParam(TERM_KEY)
                .lowercase()
        val termTypeRaw =
            deeplinkUri.getStringParam(TERM_TYPE_KEY)
                .uppercase()
        val termType = TermType.findByValue(termTypeRaw)

        return SearchProductList(searchTerm, termType)
    }

    private fun parseCampaignHome(deeplinkUri: Uri): Campaign {
        // Unlike parseProductDetail, this parser converts the campaign id to a Long, with 0 passed
        // as the default.
        val campaignId =
            deeplinkUri.getStringParam(CAMPAIGN_ID_KEY)
                .parseLongOrDefault(0)
        val campaignName =
            deeplinkUri.getStringParam(CAMPAIGN_NAME_KEY)
        val shared = deeplinkUri.getBooleanParam(SHARED_KEY)
        return Campaign(campaignId, campaignName, shared)
    }

    /**
     * All ids stay raw strings, with "" for any absent key.
     */
    private fun parseProductDetail(deeplinkUri: Uri): ProductDetail {
        val campaignId = deeplinkUri.getStringParam(CAMPAIGN_ID_KEY)
        val campaignName = deeplinkUri.getStringParam(CAMPAIGN_NAME_KEY)
        val productId = deeplinkUri.getStringParam(PRODUCT_ID_KEY)
        val skuId = deeplinkUri.getStringParam(SKU_ID_KEY)
        val shared = deeplinkUri.getBooleanParam(SHARED_KEY)
        return ProductDetail(campaignId, campaignName, productId, skuId, shared)
    }

    private fun parseProductList(deeplinkUri: Uri): ProductList {
        // Names in this list are left out of additionalFilters. Category names are not in it, so a
        // category-... parameter shows up both as categoryName and as a filter, as do productId,
        // skuId, shared and siteUrl.
        val knownKeys = listOf(
            // Known keys in a PLP deeplink
            SECTION_KEY,
            CAMPAIGN_ID_KEY,
            CAMPAIGN_NAME_KEY,
            TERM_KEY,
            TERM_TYPE_KEY,
            PROMO_TAG_ID_KEY
        )
        val categoryName = parseCategory(deeplinkUri)
        val campaignId =
            deeplinkUri.getStringParam(CAMPAIGN_ID_KEY)
        val campaignName =
            deeplinkUri.getStringParam(CAMPAIGN_NAME_KEY)
        val term = deeplinkUri.getStringParam(TERM_KEY)
            .lowercase()
        val termTypeRaw =
            deeplinkUri.getStringParam(TERM_TYPE_KEY)
                .uppercase()
        val termType = TermType.findByValue(termTypeRaw)
        val promoTagId =
            deeplinkUri.getStringParam(PROMO_TAG_ID_KEY)

        // Extract additional filters
        val additionalFilters = deeplinkUri.queryParameterNames
            .filter { it !in knownKeys }
            .takeIf { it.isNotEmpty() }
            ?.associate { key -> key to deeplinkUri.getQueryParameter(key).orEmpty() }
            .orEmpty()

        // additionalFilters maps each remaining query name to its first value, untrimmed. For
        // example, ?section=plp&color=red gives {color=red}. When no names remain, takeIf yields
        // null and orEmpty turns that into an empty map.
        return ProductList(
            categoryName = categoryName,
            campaignId = campaignId,
            campaignName = campaignName,
            term = term,
            termType = termType,
            additionalFilters = additionalFilters,
            promoTagId = promoTagId
        )
    }

    /**
     * Uses the first query name that contains "category-" anywhere. For example,
     * category-1=running-shoes gives "Running shoes": the first character is titlecased in the
     * default locale, then every hyphen becomes a space.
     */
    private fun parseCategory(deeplinkUri: Uri): String {
        val categoryKey = deeplinkUri.queryParameterNames.find { it.contains(CATEGORY_KEY) }
        if (categoryKey != null) {
            val categoryValue = deeplinkUri.getQueryParameter(categoryKey).orEmpty()
            return categoryValue
                .replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                }
                .replace("-", " ")
        }

        // With no matching name, the category name is empty.
        return ""
    }

    /**
     * Kotlin's toBoolean is true only for "true" in any case, so "1", "yes" or a missing value
     * give false.
     */
    private fun Uri.getBooleanParam(param: String): Boolean {
        return (getQueryParameter(param)?.trim() ?: "").toBoolean()
    }

    private fun Uri.getStringParam(param: String): String {
        return getQueryParameter(param)?.trim() ?: ""
    }

    private fun Uri.hasSiteUrl(): Boolean {
        return queryParameterNames.contains(SITE_URL_KEY)
    }

    companion object {
        // Key definitions
        private const val SECTION_KEY = "section"
        private const val CAMPAIGN_ID_KEY = "campaignId"
        private const val CAMPAIGN_NAME_KEY = "campaignName"
        /**
         * parseCategory matches this as a substring of parameter names, not as an exact key.
         */
        private const val CATEGORY_KEY = "category-"
        private const val PROMO_TAG_ID_KEY = "promoTagId"
        private const val PRODUCT_ID_KEY = "productId"
        private const val SKU_ID_KEY = "skuId"
        private const val TERM_KEY = "term"
        private const val TERM_TYPE_KEY = "termType"
        private const val SHARED_KEY = "shared"
        private const val SITE_URL_KEY = "siteUrl"
    }
}
