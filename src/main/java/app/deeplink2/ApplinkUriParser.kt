/*
 * Turns an incoming applink URI into an Applink destination, or null when nothing matches. parse
 * looks for a known section word such as microsites or lojas among the path segments, not in the
 * URI host, and hands the URI to that section's parser. The checks run in a fixed order and the
 * first hit wins. Each section parser then looks for a screen word in the path and reads numeric
 * ids from the segments right after named markers. The checkout and lojas parsers also read query
 * parameters. Missing required ids make a branch return null, while optional ids are passed
 * through orZero or orEmpty.
 */
package app.deeplink2

import android.net.Uri
import com.norsania.core.model.enums.BusinessType
import com.norsania.domain.models.product.list.TermType
import com.norsania.norsania.ui.checkout.fragments.checkout.uistates.CheckoutDeeplinkParams

class ApplinkUriParser {
    private companion object {}

    /**
     * Each segment is lowercased but segment is compared as given, so callers must pass a
     * lowercase value; the match may sit anywhere in the path, e.g. /x/microsites/home matches
     * "home".
     */
    private fun Uri.hasPathSegment(segment: String): Boolean {
        return pathSegments.takeIf { it.isNotEmpty() }
            ?.any { it.lowercase() == segment }
            .orFalse()
    }

    /**
     * Despite the host wording, this searches the path segments, so a URI whose path contains
     * "lojas" at any position counts as a lojas link whatever its real host is.
     */
    private fun Uri.hasHostSegment(hostType: HostType): Boolean {
        return pathSegments.takeIf { it.isNotEmpty() }
            ?.any { it.lowercase() == hostType.path }
            .orFalse()
    }

    /**
     * Both sides are compared ignoring case, only the first occurrence counts, and the returned
     * segment keeps its original case; for /showcase/products/12/34/56 and "products" (index 1),
     * offset 1 gives "12", offset 3 gives "56" and offset 4 gives null.
     */
    private fun Uri.getSegmentAfter(segment: String, offset: Int = 1): String? {
        return pathSegments.indexOfFirst { it.lowercase() == segment.lowercase() }
            .takeIf { it != -1 }
            ?.let { index -> pathSegments.getOrNull(index + offset) }
    }

    /**
     * A missing segment, non-numeric text such as "abc", or a number beyond Int range all give
     * null.
     */
    private fun Uri.getIntSegmentAfter(segment: String, offset: Int = 1): Int? {
        return getSegmentAfter(segment, offset)?.toIntOrNull()
    }

    private val Uri.isCheckoutUri: Boolean get() = hasHostSegment(HostType.CHECKOUT)

    private val Uri.isHelpUri: Boolean get() = hasHostSegment(HostType.HELP)

    private val Uri.isLojasUri: Boolean get() = hasHostSegment(HostType.LOJAS)

    private val Uri.isMicrositesUri: Boolean get() = hasHostSegment(HostType.MICROSITES)

    private val Uri.isMyAccountUri: Boolean get() = hasHostSegment(HostType.MY_ACCOUNT)

    private val Uri.isPublicUri: Boolean get() = hasHostSegment(HostType.PUBLIC)

    private val Uri.isShowcaseUri: Boolean get() = hasHostSegment(HostType.SHOWCASE)

    private val Uri.isSponsorUri: Boolean get() = hasHostSegment(HostType.SPONSOR)

    private fun parseCheckout(uri: Uri): Applink? {
        return when {
            uri.hasPathSegment(CheckoutPath.PAYMENT_RESULT.path) -> {
                CheckoutResultApplink(
                    CheckoutDeeplinkParams(
                        paymentType = CheckoutDeeplinkParams.PaymentType.fromValue(
                            uri.getQueryParameter("method").orEmpty(),
                        ),
                        paymentStatus = CheckoutDeeplinkParams.PaymentStatus.fromValue(
                            uri.getQueryParameter("status").orEmpty(),
                        ),
                        paymentId = uri.getQueryParameter("paymentid").orEmpty(),
                    ),
                )
            }

            else -> null
        }
    }

    /**
     * Branches are tried in order, so a path holding both "home" and "plp" becomes a campaign
     * link.
     */
    private fun parseLojas(uri: Uri): Applink? {
        return when {
            uri.hasPathSegment(CampaignPath.CAMPAIGN_HOME.path) -> {
                // Needs a numeric segment after campaignId, or no link is built; this branch tags
                // the link MARKETPLACE instead of the default FLASH_SALES used by the microsites
                // campaign.
                uri.getIntSegmentAfter(segment = "campaignId")
                    ?.let { campaignPk -> CampaignApplink(
                        campaignPk = campaignPk.toLong(),
                        businessType = BusinessType.MARKETPLACE
                    ) }
            }

            uri.hasPathSegment(CampaignPath.PLP.path) -> {
                // A missing or non-numeric campaignId becomes campaignId "0" instead of dropping
                // the link.
                ProductListApplink(
                    campaignId =
                        uri
                            .getIntSegmentAfter(segment = "campaignId")
                            .orZero()
                            .toString(),
                    campaignName =
                        uri
                            .getQueryParameter("campaignName")
                            .orEmpty(),
                    term =
                        uri
                            .getQueryParameter("term")
                            .orEmpty()
                            .lowercase(),
                    termType =
                        uri
                            .getQueryParameter("termType")
                            .orEmpty()
                            .uppercase()
                            .let(TermType.Companion::findByValue),
                    additionalFilters =
                        uri
                            .queryParameterNames
                            .filter {
                                // Every query key except term and termType lands in the filters,
                                // including campaignName and promoTagId; e.g.
                                // ?term=Shoes&termType=brand&promoTagId=7 gives term "shoes", a
                                // lookup of "BRAND" and filters {promoTagId=7}, each key keeping
                                // its first value.
                                it !=
                                    "term" &&
                                    it != "termType"
                            }.takeIf { it.isNotEmpty() }
                            ?.associateWith { uri.getQueryParameter(it).orEmpty() }
                            .orEmpty(),
                    promoTagId =
                        uri
                            .getQueryParameter("promoTagId")
                            .orEmpty(),
                )
            }

            // campaignId follows the PLP rule; skuId stays null when absent, unlike the other
            // fields that default to empty, and is lowercased when present.
            uri.hasPathSegment(CampaignPath.PDP.path) -> {
                ProductDetailApplink2(
                    campaignId =
                        uri
                            .getIntSegmentAfter(segment = "campaignId")
                            .orZero()
                            .toString(),
                    campaignName =
                        uri.getQueryParameter("campaignName").orEmpty(),
                    productId =
                        uri.getQueryParameter("productId").orEmpty(),
                    skuId =
                        uri.getQueryParameter("skuId")?.lowercase(),
                )
            }

            else -> null
        }
    }

    /**
     * Premium is checked first, so a path holding premium plus another screen word resolves to
     * premium; index likewise wins over home.
     */
    private fun parseMicrosites(uri: Uri): Applink? {
        return when {
            uri.hasPathSegment(MicrositesPath.PREMIUM.path) -> PremiumAppLink.INSTANCE
            uri.hasPathSegment(MicrositesPath.INDEX.path) -> {
                // Requires a numeric classification segment; without one the link is dropped.
                uri.getIntSegmentAfter(segment = "classification")
                    ?.let { MainAppLink(it.toLong()) }
            }
            uri.hasPathSegment(MicrositesPath.HOME.path) -> {
                // Keeps the CampaignApplink default business type, unlike the lojas campaign
                // branch.
                uri.getIntSegmentAfter(segment = "campaign")
                    ?.let { CampaignApplink(campaignPk = it.toLong()) }
            }
            // No id is required here: missing or non-numeric ids go through orZero and size is raw
            // text, e.g. /microsites/fittingroom/campaign/3/product/8/size/M gives campaign 3,
            // product 8 and size "M".
            uri.hasPathSegment(MicrositesPath.FITTING_ROOM.path) -> {
                ProductDetailApplink(
                    campaignPk =
                        uri
                            .getIntSegmentAfter(segment = "campaign")
                            .orZero(),
                    categoryPk =
                        uri
                            .getIntSegmentAfter(segment = "category")
                            .orZero(),
                    productPk =
                        uri
                            .getIntSegmentAfter(segment = "product")
                            .orZero(),
                    size = uri.getSegmentAfter(segment = "size")
                        .orEmpty(),
                )
            }
            uri.hasPathSegment(MicrositesPath.SHOP_WINDOW.path) -> {
                ShopWindowApplink(
                    campaignPk =
                        uri
                            .getIntSegmentAfter(segment = "campaign")
                            .orZero(),
                    categoryPk =
                        uri
                            .getIntSegmentAfter(segment = "category")
                            .orZero(),
                )
            }
            else -> null
        }
    }

    private fun parseMyAccount(uri: Uri): Applink? {
        return when {
            uri.hasPathSegment(MyAccountPath.ORDERS.path) -> OrdersApplink
            uri.hasPathSegment(MyAccountPath.PREMIUM.path) -> PremiumAppLink.INSTANCE
            uri.hasPathSegment(MyAccountPath.PROFILE.path) -> ProfileApplink
            uri.hasPathSegment(MyAccountPath.VOUCHERS.path) -> PromotionsAppLink.INSTANCE
            uri.hasPathSegment(MyAccountPath.SPONSOR.path) -> SponsorAppLink.INSTANCE
            else -> null
        }
    }

    /**
     * DeeplinkScreen values are compared as given by hasPathSegment, so only lowercase ones can
     * match.
     */
    private fun parseShowcase(uri: Uri): Applink? {
        return when {
            uri.hasPathSegment(DeeplinkScreen.PRODUCT_DETAIL.value) -> {
                // The three segments after "products" hold campaign, category and product
                val campaignPk =
                    uri.getIntSegmentAfter(segment = "products")
                val categoryPk =
                    uri.getIntSegmentAfter(segment = "products", offset = 2)
                val productPk =
                    uri.getIntSegmentAfter(segment = "products", offset = 3)
                // All three ids are mandatory; one missing or non-numeric segment drops the whole
                // link, so none is null when read below.
                if (listOf(campaignPk, categoryPk, productPk).any { it == null }) {
                    null
                } else {
                    ProductDetailApplink(
                        campaignPk = campaignPk.orZero(),
                        categoryPk = categoryPk.orZero(),
                        productPk = productPk.orZero(),
                    )
                }
            }

            uri.hasPathSegment(DeeplinkScreen.PRODUCTS_LIST.value) -> {
                val classificationPk =
                    uri.getIntSegmentAfter(segment = DeeplinkScreen.PRODUCTS_LIST.value)
                val categoryPk =
                    uri.getIntSegmentAfter(segment = DeeplinkScreen.PRODUCTS_LIST.value, offset = 2)
                // Both ids must be numeric; they are passed positionally, classification first.
                if (classificationPk != null && categoryPk != null) {
                    ShopWindowApplink(classificationPk, categoryPk)
                } else {
                    null
                }
            }

            uri.hasPathSegment(DeeplinkScreen.INDEX.value) -> {
                val classificationPk =
                    uri.getIntSegmentAfter(segment = DeeplinkScreen.INDEX.value)
                // A bare index path is still a valid destination, so this branch never returns
                // null.
                if (classificationPk != null) {
                    MainAppLink(classificationPk.toLong())
                } else {
                    ShowcaseIndexApplink
                }
            }

            uri.hasPathSegment(DeeplinkScreen.CAMPAIGN.value) -> {
                uri
                    .getIntSegmentAfter(segment = DeeplinkScreen.CAMPAIGN.value)
                    ?.let { CampaignApplink(campaignPk = it.toLong()) }
            }

            // ProductsApplink takes the Int as is, while the campaign and main links widen to
            // Long.
            uri.hasPathSegment(DeeplinkScreen.PRODUCTS.value) -> {
                uri
                    .getIntSegmentAfter(segment = DeeplinkScreen.PRODUCTS.value)
                    ?.let { ProductsApplink(classificationPk = it) }
            }

            else -> null
        }
    }

    private fun parsePublic(uri: Uri): Applink? {
        return when {
            uri.hasPathSegment(ProductSegment.HOME.label) -> {
                val classificationPk =
                    uri.getIntSegmentAfter(
                        segment = "classification",
                    ).orZero()
                // Picks the most specific destination: /public/home/id/5/product/9 gives product 9
                // of campaign 5 with category 0, /public/home/id/5 gives campaign 5, and with no
                // id it falls back to the classification.
                val campaignPk = uri.getIntSegmentAfter(segment = "id")
                val productPk =
                    uri.getIntSegmentAfter(segment = "product")
                if (campaignPk != null && productPk != null) {
                    ProductDetailApplink(campaignPk, 0, productPk)
                } else if (campaignPk != null) {
                    CampaignApplink(campaignPk = campaignPk.toLong())
                } else {
                    MainAppLink(classificationPk.toLong())
                }
            }

            uri.hasPathSegment(ProductSegment.PREMIUM.label) -> {
                PremiumAppLink.INSTANCE
            }

            // Unlike home, index has no fallback and needs a numeric classification.
            uri.hasPathSegment(ProductSegment.INDEX.label) -> {
                uri
                    .getIntSegmentAfter(segment = "classification")
                    ?.let { MainAppLink(it.toLong()) }
            }

            else -> null
        }
    }

    /**
     * Host checks run top to bottom and the first hit decides, so a path with both myaccount and
     * sponsor goes to parseMyAccount; a chosen sub-parser returning null is final, and SHARE has
     * no branch, so it yields null.
     */
    fun parse(applinkUri: Uri): Applink? {
        return when {
            applinkUri.isMicrositesUri -> parseMicrosites(uri = applinkUri)

            applinkUri.isShowcaseUri -> parseShowcase(uri = applinkUri)

            applinkUri.isMyAccountUri -> parseMyAccount(uri = applinkUri)

            applinkUri.isPublicUri -> parsePublic(uri = applinkUri)

            // Help and sponsor ignore the rest of the path and any query.
            applinkUri.isHelpUri -> HelpAppLink.INSTANCE

            applinkUri.isSponsorUri -> SponsorAppLink.INSTANCE

            applinkUri.isLojasUri -> parseLojas(uri = applinkUri)

            applinkUri.isCheckoutUri -> parseCheckout(uri = applinkUri)

            else -> null
        }
    }
}
