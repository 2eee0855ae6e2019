/*
 * Fetches three campaign home models (flash sale, Torrotia and pre-open) by id, each through a
 * single campaignApi call. The repository keeps no state beyond the injected API, so the methods
 * can be called in any order.
 */
package app.campaign5

import app.api.CampaignApi
import datasource.CampaignHomeApiDataSource
import app.net.ApiResponseRepository
import app.errors.ApiError
import arrow.core.Either
import com.norsania.remote.model.campaign.CampaignPreOpenRemote
import com.norsania.remote.model.campaign.FlashsaleCampaignHomeRemote
import com.norsania.remote.model.campaign.TorrotiaCampaignHomeRemote

/**
 * Each load delegates to campaignApi inside executeForData from ApiResponseRepository, so callers
 * get the data or the error instead of a thrown exception.
 */
class ModernCampaignRepository(
    private val campaignApi: CampaignApi
) : ApiResponseRepository(), CampaignHomeApiDataSource {
    override suspend fun fetchFlashsaleCampaign(id: Long): Either<ApiError, FlashsaleCampaignHomeRemote> {
        return executeForData {
            campaignApi.fetchCampaign(id)
        }.toEither()
    }

    /**
     * The Torrotia model comes from campaignApi.fetchCampaignDetails, not fetchCampaign.
     */
    override suspend fun fetchTorrotiaCampaign(id: Long): Either<ApiError, TorrotiaCampaignHomeRemote> {
        return executeForData {
            campaignApi.fetchCampaignDetails(id)
        }.toEither()
    }

    /**
     * The pre-open model comes from campaignApi.fetchCampaignStatus, so callers get the status
     * response typed as CampaignPreOpenRemote.
     */
    override suspend fun fetchPreOpenCampaign(id: Long): Either<ApiError, CampaignPreOpenRemote> {
        return executeForData {
            campaignApi.fetchCampaignStatus(id)
        }.toEither()
    }
}
