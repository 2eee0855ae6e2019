/*
 * Immutable snapshot of a campaign's state; data class equality compares every constructor field.
 */
package campaign

data class CampaignStatus(
    val isExpired: Boolean,
    val relatedCampaignId: Long,
    val isPremiumAvailable: Boolean,
    val channels: List<CampaignChannel>
)
