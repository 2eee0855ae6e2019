package datasource

import app.errors.ApiError
import arrow.core.Either
import com.norsania.remote.model.campaign.CampaignDeliveryDatesResponseRemote
import com.norsania.remote.model.campaign.CampaignStatusRemote

/**
 * The older campaign API as CampaignRepository reads it: a campaign's delivery dates for a
 * delivery zone and its status, or the error of the call.
 */
interface LegacyCampaignApiDataSource {
    suspend fun getDeliveryDates(campaignId: Long, deliveryZone: String): Either<ApiError, CampaignDeliveryDatesResponseRemote>

    suspend fun fetchCampaignStatus(campaignId: Long): Either<ApiError, CampaignStatusRemote>
}
