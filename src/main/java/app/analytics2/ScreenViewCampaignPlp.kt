/*
 * Describes a product list screen view for a campaign and category, keyed by numeric Long ids,
 * with the given path as its page path. Two events are equal only when the type, both ids and the
 * path agree.
 */
package app.analytics2

import com.norsania.core.model.enums.BusinessType

class ScreenViewCampaignPlp(
    private val type: BusinessType,
    val campaignId: Long,
    val categoryId: Long,
    path: String
) : ScreenViewEvent(
    businessType = type,
    screenName = "ViewPLP",
    pagePath = path,
    visibility = "private"
) {
    /**
     * This is a stored copy of the constructor-only path, needed so that equality and hashing can
     * include it.
     */
    private val path3: String = path

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScreenViewCampaignPlp) return false

        if (type != other.type) return false
        if (campaignId != other.campaignId) return false
        if (categoryId != other.categoryId) return false
        if (path3 != other.path3) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + campaignId.hashCode()
        result = 31 * result + categoryId.hashCode()
        result = 31 * result + path3.hashCode()
        return result
    }

    override fun toString(): String {
        return "ScreenViewCampaignPLP(type=$type, campaignId=$campaignId, " +
                "categoryId=$categoryId, path=$path3)"
    }
}
