/*
 * Describes a product detail screen view within a campaign. The given path goes straight through
 * as the page path, and the screen name and private visibility are fixed. Two events are equal
 * only when the type, the campaign, category and product ids, and the path all match.
 */
package app.analytics2

import com.norsania.core.model.enums.BusinessType

class ScreenViewCampaignPdp(
    private val type: BusinessType,
    val campaignId: String,
    val categoryId: String,
    val productId: String,
    path: String,
) : ScreenViewEvent(
    businessType = type,
    screenName = "ViewPDP",
    pagePath = path,
    visibility = "private"
) {
    /**
     * path is only a constructor parameter, not a property, so it is kept here so that equals,
     * hashCode and toString can read it, including on the other instance.
     */
    private val path2: String = path

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScreenViewCampaignPdp) return false

        if (type != other.type) return false
        if (campaignId != other.campaignId) return false
        if (categoryId != other.categoryId) return false
        if (productId != other.productId) return false
        if (path2 != other.path2) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + campaignId.hashCode()
        result = 31 * result + categoryId.hashCode()
        result = 31 * result + productId.hashCode()
        result = 31 * result + path2.hashCode()
        return result
    }

    override fun toString(): String {
        return "ScreenViewCampaignPDP(type=$type, campaignId=$campaignId, categoryId=$categoryId, " +
                "productId=$productId, path=$path2)"
    }
}
