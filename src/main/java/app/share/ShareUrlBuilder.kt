/*
 * Builds share links by adding a type segment and an id to frontCommonUrl followed by "/share/".
 * For example, a FLASH_SALES product "123" gives frontCommonUrl + "/share/p/123".
 */
package app.share

import com.norsania.core.model.enums.BusinessType

/**
 * Builds the user-facing share URLs from a front base URL.
 */
class ShareUrlBuilder(private val frontCommonUrl: String) : ShareUrlComposer {

    private fun shareBaseUrl() = "$frontCommonUrl/share/"

    override fun buildProductUrl(businessType: BusinessType, productPK: String, campaignName: String): String =
        when (businessType) {
            BusinessType.FLASH_SALES -> "${shareBaseUrl()}p/$productPK"
            // Marketplace links add a "bra/" segment. Any other business type gives an empty
            // string.
            BusinessType.MARKETPLACE -> "${shareBaseUrl()}p/bra/$productPK"
            else -> ""
        }

    override fun buildCategoryUrl(categoryId: Long) = "${shareBaseUrl()}cat/$categoryId"

    override fun buildItemUrl(code: String) = "${shareBaseUrl()}i/$code"

    override fun buildCampaignUrl(businessType: BusinessType, campaignId: Long, campaignName: String): String {
        // This when is used as a value and has no else branch. Its three branches must therefore
        // cover every BusinessType, or the code will not compile.
        return when (businessType){
            BusinessType.FLASH_SALES -> "${shareBaseUrl()}c/${campaignId}"
            BusinessType.MARKETPLACE -> "${shareBaseUrl()}bra/${campaignId}"
            BusinessType.UNKNOWN -> ""
        }
    }

    companion object
}
