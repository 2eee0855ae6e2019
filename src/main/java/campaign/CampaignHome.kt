/*
 * Immutable campaign summary for a home listing: identity, image, adult flag, regular and premium
 * time windows, business type, delivery dates and brand details.
 */
package campaign

import com.norsania.core.model.enums.BusinessType
import java.time.LocalDate
import java.time.LocalDateTime

/**
 * Only id, type, topItems and items lack defaults, so callers must supply them; other fields fall
 * back to empty, false, UNKNOWN or null.
 */
data class CampaignHome(

    val id: Long,
    val name: String = "",
    val image: String = "",

    val isAdult: Boolean = false,
    val startDate: LocalDateTime? = null,
    val endDate: LocalDateTime? = null,

    val premiumStartDate: LocalDateTime? = null,
    val premiumEndDate: LocalDateTime? = null,

    val businessType: BusinessType = BusinessType.UNKNOWN,
    val startDeliveryDate: LocalDate? = null,
    val endDeliveryDate: LocalDate? = null,

    val type: OfferKind,

    val isFavoritable: Boolean = false,
    val brandId: String? = null,

    val deliveredBy: String? = null,

    val remainingCampaignTime: String? = null,

    val topItems: List<CampaignCategoryChild>,
    val items: List<CampaignCategory>
)
