/*
 * Turns remote campaign home and status responses into domain CampaignHome and CampaignStatus
 * objects, passing category lists to the injected CampaignCategoryMapper. Flash-sale and Torrotia
 * homes differ in which dates they parse, in their business type and in whether their item lists
 * may be null. Every date string goes through one shared parser built on
 * DateTimeFormats.dateTimeFormatter.
 */
package app.campaign.mapper

import io.DateTimeFormats
import campaign.CampaignChannel
import campaign.CampaignHome
import campaign.CampaignStatus
import campaign.OfferKind
import com.norsania.core.model.enums.BusinessType
import com.norsania.remote.model.campaign.TorrotiaCampaignHomeRemote
import com.norsania.remote.model.campaign.CampaignChannelRemote
import com.norsania.remote.model.campaign.CampaignStatusRemote
import com.norsania.remote.model.campaign.FlashsaleCampaignHomeRemote
import java.time.LocalDateTime

class CampaignMapper(
    private val campaignCategoryMapper: CampaignCategoryMapper
) {

    /**
     * A null string gives a null date. A non-null string that does not match the formatter makes
     * LocalDateTime.parse throw DateTimeParseException, which reaches the caller and aborts the
     * whole mapping.
     */
    private fun parseDate(s: String?): LocalDateTime? =
        s?.let { LocalDateTime.parse(it, DateTimeFormats.dateTimeFormatter()) }

    private fun mapChannel(remote: CampaignChannelRemote): CampaignChannel =
        CampaignChannel(
            channelId = remote.channelPK,
            startDate = parseDate(remote.startDate),
            endDate = parseDate(remote.endDate)
        )

    /**
     * Torrotia campaigns carry no start, end or premium dates and are always product offers
     * under the marketplace header.
     */
    fun mapTorrotiaCampaign(from: TorrotiaCampaignHomeRemote): CampaignHome =
        CampaignHome(
            id = from.id,
            name = from.name ?: "",
            image = from.mobileImage ?: "",
            isAdult = from.isForAdults ?: false,
            businessType = BusinessType.MARKETPLACE,
            type = OfferKind.PRODUCT,
            isFavoritable = from.isFavoritable ?: false,
            brandId = from.brandId,
            deliveredBy = from.deliveredBy,
            remainingCampaignTime = from.remainingCampaignTime,
            topItems = from.topItems?.map(campaignCategoryMapper::mapTorrotiaChild) ?: emptyList(),
            items = from.items?.map(campaignCategoryMapper::mapTorrotiaCategory) ?: emptyList()
        )

    /**
     * Only an isService flag that is exactly true gives SERVICE; false and null both fall back to
     * PRODUCT. Unlike the Torrotia mapping, topItems and items are mapped directly, with no null
     * fallback.
     */
    fun mapFlashsaleCampaign(from: FlashsaleCampaignHomeRemote): CampaignHome =
        CampaignHome(
            id = from.id,
            name = from.name ?: "",
            image = from.mobileImage ?: "",
            isAdult = from.isForAdults ?: false,
            startDate = parseDate(from.startDate),
            endDate = parseDate(from.endDate),
            businessType = BusinessType.FLASH_SALES,
            premiumStartDate = parseDate(from.premiumStartDate),
            premiumEndDate = parseDate(from.premiumEndDate),
            type = if (from.isService == true) OfferKind.SERVICE else OfferKind.PRODUCT,
            isFavoritable = from.isFavoritable ?: false,
            brandId = from.brandId,
            deliveredBy = from.deliveredBy,
            remainingCampaignTime = from.remainingCampaignTime,
            topItems = from.topItems.map(campaignCategoryMapper::mapFlashsaleChild),
            items = from.items.map(campaignCategoryMapper::mapFlashsaleCategory)
        )

    /**
     * Only the values of the channels map are kept, in the map's iteration order, so its keys are
     * dropped. A null map becomes an empty list.
     */
    fun mapCampaignStatus(from: CampaignStatusRemote) =
        CampaignStatus(
            isExpired = from.isExpired,
            relatedCampaignId = from.relatedCampaignId,
            isPremiumAvailable = from.isPremiumAvailable,
            channels = from.channels?.values?.map { mapChannel(it) }?: emptyList()
        )
}
