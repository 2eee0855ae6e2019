/*
 * Immutable preview of a campaign, holding premium and public dates as zoned timestamps, separate
 * fallback image lists per tier, and the products shown.
 */
package campaign

import java.time.ZonedDateTime

data class PreviewCampaign(
    val id: String,
    val name: String,
    val logo: String,
    val image: String,
    val premiumStartDate: ZonedDateTime,
    val premiumEndDate: ZonedDateTime,
    val publicStartDate: ZonedDateTime,
    val fallbackPremiumImages: List<String>,
    val fallbackNonPremiumImages: List<String>,
    val products: List<PreviewProduct>
)
