package app.deeplink3

import android.content.Context
import android.net.Uri
import android.util.Patterns
import app.destination.Destination
import app.destination.Destination.Basket
import app.destination.Destination.Campaign
import app.destination.Destination.CatalogProductList
import app.destination.Destination.Chatbot
import app.destination.Destination.Checkout
import app.destination.Destination.DirectUrl
import app.destination.Destination.Index
import app.destination.Destination.InviteMgm
import app.destination.Destination.MyAccount
import app.destination.Destination.NotificationSettings
import app.destination.Destination.Premium
import app.destination.Destination.ProductDetails
import app.destination.Destination.ProductFilter
import app.destination.Destination.ProductList
import app.destination.Destination.Vertical
import app.destination.NavigationTarget
import app.destination.DeeplinkSection as StorefrontSection
import com.norsania.br.R
import com.norsania.norsania.ui.checkout.fragments.checkout.uistates.CheckoutDeeplinkParams
import parsing.toLongOrDefault as parseLongOrDefault
import logging.Logger2

class StorefrontDeeplinkProcessor(
    private val context: Context
) {
    /**
     * Checks if the specified URI uses the app's own deeplink scheme.
     *
     * This function compares the scheme of the provided [deeplinkUri] with the scheme
     * retrieved from string resources. It returns `true` if they match; otherwise,
     * it returns `false`.
     *
     * @param deeplinkUri The URI to be checked.
     * @return `true` if the URI uses the app's deeplink scheme, `false` otherwise.
     */
    fun isStorefrontScheme(deeplinkUri: Uri): Boolean {
        return context.getString(R.string.NORSANIA_URI_SCHEME_HOST_DEEPLINK) == deeplinkUri.scheme
    }

    /**
     * Checks if the provided URI points to the shop's own host.
     *
     * This function checks if the host of the provided [deeplinkUri] ends with
     * the shop's domain suffix.
     *
     * @param deeplinkUri The URI to be checked.
     * @return `true` if the URI points to the shop's host, `false` otherwise.
     */
    private fun isStorefrontHost(deeplinkUri: Uri): Boolean {
        return deeplinkUri.host.orEmpty().endsWith(".storefront.example")
    }

    /**
     * Determines if the provided deep link URI points to the shop's own host.
     *
     * @param deeplinkUri The URI to be evaluated.
     * @return `true` if the URI host matches the shop's host, `false` otherwise.
     */
    fun isStorefrontUri(deeplinkUri: Uri): Boolean {
        return isStorefrontHost(deeplinkUri)
    }

    /**
     * Determines if the provided deep link URI is a web URL on a foreign host.
     *
     * This function checks two conditions:
     * 1. The URI is NOT from the shop's own host
     * 2. The URI is a valid web URL
     *
     * @param deeplinkUri The URI to be evaluated.
     * @return `true` if the URI is a web URL on a foreign host, `false` otherwise.
     */
    fun isWebDeeplink(deeplinkUri: Uri): Boolean {
        return !isStorefrontHost(deeplinkUri) && isWebUrl(deeplinkUri)
    }

    /**
     * Checks if the specified URI is a valid web URL.
     *
     * This function uses the [Patterns.WEB_URL] regex pattern to determine if the provided
     * [deeplinkUri] represents a valid web URL.
     *
     * @param deeplinkUri The URI to be checked.
     * @return `true` if the URI is a valid web URL, `false` otherwise.
     */
    private fun isWebUrl(deeplinkUri: Uri): Boolean {
        return Patterns.WEB_URL.matcher(deeplinkUri.toString()).matches()
    }

    /**
     * Parses the app's own deeplinks to create a navigation target.
     *
     * This function processes a URI using its query parameters,
     * such as `section`, to determine the correct navigation target within the application.
     * Any error while parsing falls back to the index page.
     *
     * @param deeplinkUri The URI to be parsed.
     * @return A [NavigationTarget] corresponding to the deeplink parameters.
     */
    fun parse(deeplinkUri: Uri): NavigationTarget {
        return runCatching {
            when (deeplinkUri.getQueryParameter(SECTION_KEY)) {
                StorefrontSection.INDEX.value -> parseIndex(deeplinkUri)
                StorefrontSection.BASKET.value -> Basket
                StorefrontSection.MY_ACCOUNT.value -> MyAccount
                StorefrontSection.PREMIUM.value -> Premium
                StorefrontSection.INVITE.value -> InviteMgm
                StorefrontSection.NOTIFICATIONS_SETTINGS.value -> NotificationSettings
                StorefrontSection.PRODUCT_FILTER.value -> parseProductFilter(deeplinkUri)
                StorefrontSection.CHECKOUT.value -> parseCheckout(deeplinkUri)
                StorefrontSection.EXTERNAL_URL.value, StorefrontSection.DIRECT_URL.value -> DirectUrl(deeplinkUri.getStringParam(URL_KEY))
                StorefrontSection.CHATBOT.value -> Chatbot(deeplinkUri.getStringParam(CONVERSATION_ID_KEY))
                else -> Index
            }
        }.onFailure { error ->
            Logger2.error(error, "Error processing Storefront Deeplink.")
            Logger2.debug("Deeplink: $deeplinkUri")
        }.getOrDefault(Index)
    }

    /**
     * Parses the index section of a deeplink URI.
     *
     * This function determines the correct navigation target based on the query parameters
     * present in the provided [deeplinkUri]. It evaluates several conditions to decide
     * whether to navigate to a specific product details page, a product list,
     * a campaign, a vertical, or the generic index page.
     *
     * @param deeplinkUri The URI to be parsed.
     * @return A [NavigationTarget] corresponding to the index page, a specific product,
     *         a product list, a campaign, or a vertical, based on the URI parameters.
     */
    private fun parseIndex(deeplinkUri: Uri): NavigationTarget {
        return when {
            deeplinkUri.hasCampaignCategoryProductSize() -> parseCampaignCategoryProduct(deeplinkUri)
            deeplinkUri.hasCampaignCategoryProduct() -> parseCampaignCategoryProduct(deeplinkUri)
            deeplinkUri.hasCampaignCategory() -> parseCampaignCategory(deeplinkUri)
            deeplinkUri.hasCampaignParam() -> parseCampaign(deeplinkUri)
            deeplinkUri.hasClassificationParam() -> parseClassification(deeplinkUri)
            else -> Index
        }
    }

    /**
     * Parses the checkout section of a deeplink URI.
     *
     * This function extracts the necessary parameters from the query of the provided
     * [deeplinkUri] to determine the type and status of the payment type
     * and the value of payment_id. It then returns a checkout target wrapping a
     * [CheckoutDeeplinkParams] object containing these parameters.
     *
     * @param deeplinkUri The URI to be parsed.
     * @return A [Checkout] target with the parsed parameters.
     */
    private fun parseCheckout(deeplinkUri: Uri): NavigationTarget {
        val paymentType = deeplinkUri.getStringParam(PAYMENT_TYPE_KEY)
        val paymentStatus = deeplinkUri.getStringParam(PAYMENT_STATUS_KEY)
        val paymentId = deeplinkUri.getStringParam(PAYMENT_ID_KEY)

        return Checkout(
            deeplinkParams = CheckoutDeeplinkParams(
                paymentType = CheckoutDeeplinkParams.PaymentType.fromValue(paymentType),
                paymentStatus = CheckoutDeeplinkParams.PaymentStatus.fromValue(paymentStatus),
                paymentId = paymentId
            )
        )
    }

    /**
     * Parses the product filter section of a deeplink URI.
     *
     * This function extracts the `firstLevel` and `secondLevel` query parameters from
     * the provided [deeplinkUri]. If both parameters are valid, it returns a
     * [Destination.CatalogProductList] instance with the second level category.
     * If only the first level category is valid, it returns a [Destination.ProductFilter]
     * instance with the first-level category. If neither parameter is valid, it defaults
     * to the index page.
     *
     * @param deeplinkUri The URI to be parsed.
     * @return A [NavigationTarget] representing a catalog product list, a product filter,
     *         or the index page based on the URI parameters.
     */
    private fun parseProductFilter(deeplinkUri: Uri): NavigationTarget {
        val firstLevel = deeplinkUri.getLongParam(FIRST_LEVEL_KEY, 0)
        val secondLevel = deeplinkUri.getLongParam(SECOND_LEVEL_KEY, 0)

        return when {
            firstLevel > 0 && secondLevel > 0 -> CatalogProductList(secondLevel)
            firstLevel > 0 -> ProductFilter(firstLevel)
            else -> Index
        }
    }

    /**
     * Parses the product details of a deeplink URI.
     *
     * This function extracts the `campaign`, `category`, `product` and `shared` query
     * parameters from the provided [deeplinkUri] and constructs a [ProductDetails]
     * instance containing these parameters.
     *
     * @param deeplinkUri The URI to be parsed.
     * @return A [ProductDetails] instance with the campaign, category, product and shared status parsed from the URI.
     */
    private fun parseCampaignCategoryProduct(deeplinkUri: Uri): ProductDetails {
        val campaign = deeplinkUri.getLongParam(CAMPAIGN_KEY, 0)
        val category = deeplinkUri.getLongParam(CATEGORY_KEY, 0)
        val product = deeplinkUri.getLongParam(PRODUCT_KEY, 0)
        val shared = deeplinkUri.getBooleanParam(SHARED_KEY)

        return ProductDetails(campaign, category, product, shared)
    }

    /**
     * Parses the product category section of a deeplink URI.
     *
     * This function extracts the `campaign` and `category` query parameters from
     * the provided [deeplinkUri] and constructs a [ProductList] instance containing
     * these parameters.
     *
     * @param deeplinkUri The URI to be parsed.
     * @return A [ProductList] instance with the campaign, category parsed from the URI.
     */
    private fun parseCampaignCategory(deeplinkUri: Uri): ProductList {
        val campaign = deeplinkUri.getLongParam(CAMPAIGN_KEY, 0)
        val category = deeplinkUri.getLongParam(CATEGORY_KEY, 0)

        return ProductList(campaign, category)
    }

    /**
     * Parses the campaign section of a deeplink URI.
     *
     * This function extracts the `campaign` and `shared` query parameters from
     * the provided [deeplinkUri] and constructs a [Campaign] instance containing
     * these parameters.
     *
     * @param deeplinkUri The URI to be parsed.
     * @return A [Campaign] instance with the campaign ID and shared status parsed from the URI.
     */
    private fun parseCampaign(deeplinkUri: Uri): Campaign {
        val campaign = deeplinkUri.getLongParam(CAMPAIGN_KEY, 0)
        val shared = deeplinkUri.getBooleanParam(SHARED_KEY)
        return Campaign(campaign, shared)
    }

    /**
     * Parses the classification section of a deeplink URI.
     *
     * This function extracts the `classification` query parameter from
     * the provided [deeplinkUri] and constructs a [Vertical] instance containing
     * this parameter.
     *
     * @param deeplinkUri The URI to be parsed.
     * @return A [Vertical] instance with the classification ID parsed from the URI.
     */
    private fun parseClassification(deeplinkUri: Uri): Vertical {
        val classification = deeplinkUri.getLongParam(CLASSIFICATION_KEY, 0L)
        return Vertical(classification)
    }

    /**
     * Checks for the presence of campaign, category, product, and size parameters in the URI.
     *
     * @return `true` if all of these parameters are present, `false` otherwise.
     */
    private fun Uri.hasCampaignCategoryProductSize(): Boolean {
        return this.queryParameterNames.containsAll(
            listOf(
                CAMPAIGN_KEY,
                CATEGORY_KEY,
                PRODUCT_KEY,
                SIZE_KEY
            )
        )
    }

    /**
     * Checks for the presence of campaign, category, product parameters in the URI.
     *
     * @return `true` if all of these parameters are present, `false` otherwise.
     */
    private fun Uri.hasCampaignCategoryProduct(): Boolean {
        return this.queryParameterNames.containsAll(
            listOf(
                CAMPAIGN_KEY,
                CATEGORY_KEY,
                PRODUCT_KEY
            )
        )
    }

    /**
     * Checks for the presence of campaign and category parameters in the URI.
     *
     * @return `true` if both parameters are present, `false` otherwise.
     */
    private fun Uri.hasCampaignCategory(): Boolean {
        return this.queryParameterNames.containsAll(
            listOf(
                CAMPAIGN_KEY,
                CATEGORY_KEY
            )
        )
    }

    /**
     * Checks for the presence of a campaign parameter in the URI.
     *
     * @return `true` if the campaign parameter is present, `false` otherwise.
     */
    private fun Uri.hasCampaignParam(): Boolean {
        return this.queryParameterNames.contains(CAMPAIGN_KEY)
    }

    /**
     * Checks for the presence of a classification parameter in the URI.
     *
     * @return `true` if the classification parameter is present, `false` otherwise.
     */
    private fun Uri.hasClassificationParam(): Boolean {
        return this.queryParameterNames.contains(CLASSIFICATION_KEY)
    }

    /**
     * Retrieves a boolean parameter from a URI.
     *
     * @param param The parameter name.
     * @return The boolean value of the parameter, or `false` if it is not present or invalid.
     */
    private fun Uri.getBooleanParam(param: String): Boolean {
        return (this.getQueryParameter(param)?.trim() ?: "").toBoolean()
    }

    /**
     * Retrieves a long integer parameter from a URI.
     *
     * @param param The parameter name.
     * @param defaultValue The default value to return if the parameter is not present or invalid.
     * @return The long integer value of the parameter, or the default value if it is not present or invalid.
     */
    private fun Uri.getLongParam(param: String, defaultValue: Long): Long {
        return (this.getQueryParameter(param)?.trim() ?: "").parseLongOrDefault(
            defaultValue
        )
    }

    /**
     * Retrieves a string parameter from a URI.
     *
     * @param param The parameter name.
     * @return The string value of the parameter, or an empty string if it is not present.
     */
    private fun Uri.getStringParam(param: String): String {
        return this.getQueryParameter(param)?.trim() ?: ""
    }

   companion object {
        // Query parameter keys
        private const val SECTION_KEY = "section"
        private const val URL_KEY = "url"
        private const val CONVERSATION_ID_KEY = "conversationId"
        private const val PAYMENT_TYPE_KEY = "payment"
        private const val PAYMENT_STATUS_KEY = "status"
        private const val PAYMENT_ID_KEY = "payment_id"
        private const val FIRST_LEVEL_KEY = "firstLevel"
        private const val SECOND_LEVEL_KEY = "secondLevel"
        private const val CAMPAIGN_KEY = "campaign"
        private const val CATEGORY_KEY = "category"
        private const val PRODUCT_KEY = "product"
        private const val SIZE_KEY = "size"
        private const val SHARED_KEY = "shared"
        private const val CLASSIFICATION_KEY = "classification"
    }
}
