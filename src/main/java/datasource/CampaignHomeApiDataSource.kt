package datasource

import app.errors.ApiError
import arrow.core.Either
import com.norsania.remote.model.campaign.CampaignPreOpenRemote
import com.norsania.remote.model.campaign.FlashsaleCampaignHomeRemote
import com.norsania.remote.model.campaign.TorrotiaCampaignHomeRemote

/**
 * The campaign home API as the campaign repositories read it: the home of a torrotia or flash-sale
 * campaign and the preview of a campaign not yet open, or the error of the call.
 */
interface CampaignHomeApiDataSource {
    suspend fun fetchTorrotiaCampaign(campaignId: Long): Either<ApiError, TorrotiaCampaignHomeRemote>

    suspend fun fetchFlashsaleCampaign(campaignId: Long): Either<ApiError, FlashsaleCampaignHomeRemote>

    suspend fun fetchPreOpenCampaign(campaignId: Long): Either<ApiError, CampaignPreOpenRemote>
}
