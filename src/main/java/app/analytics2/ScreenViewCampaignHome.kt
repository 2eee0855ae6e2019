/*
 * A ScreenViewEvent with screen name "ViewCampaignHome" whose business type and page path come
 * from the caller. It also carries a public campaign id and a favorite flag that ScreenViewEvent
 * does not receive.
 */
package app.analytics2

import com.norsania.core.model.enums.BusinessType

class ScreenViewCampaignHome(
    private val type: BusinessType,
    val campaignId: Long,
    private val favorite: Boolean,
    private val path: String
): ScreenViewEvent(
    businessType = type,
    screenName = "ViewCampaignHome",
    pagePath = path
){
    /**
     * Read-only getter over the private favorite value; because the flag is not passed to
     * ScreenViewEvent, callers can only read it here.
     */
    val isFavorite: Boolean
        get() = favorite

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScreenViewCampaignHome) return false

        // All four constructor values are compared, including campaignId and favorite, which the
        // superclass never receives.
        if (type != other.type) return false
        if (campaignId != other.campaignId) return false
        if (favorite != other.favorite) return false
        if (path != other.path) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + campaignId.hashCode()
        result = 31 * result + favorite.hashCode()
        result = 31 * result + path.hashCode()
        return result
    }

    override fun toString(): String {
        // Prints the flag as isFavorite, matching the public property rather than the private
        // field name.
        return "ScreenViewCampaignHome(type=$type, campaignId=$campaignId, isFavorite=$favorite, path=$path)"
    }


}
