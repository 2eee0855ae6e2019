package app.campaign5

import app.api.CampaignApi
import app.datasource.CampaignHomeApiDataSource
import app.net.RequestRunner

/**
 * Each load delegates to campaignApi inside run from RequestRunner, so callers get a Result
 * instead of a thrown exception. Status calls carry no payload, only success or failure.
 */
class ModernCampaignRepository(
    private val campaignApi: CampaignApi
) : RequestRunner(), CampaignHomeApiDataSource {
    override suspend fun loadCampaign(id: Long): Result<LegacyCampaignByKey> {
        return run {
            campaignApi.fetchCampaign(id)
        }
    }

    override suspend fun loadCampaignDetails(id: Long): Result<CampaignDetails> {
        return run {
            campaignApi.fetchCampaignDetails(id)
        }
    }

    override suspend fun loadCampaignStatus(id: Long): Result<Unit> {
        return run {
            campaignApi.fetchCampaignStatus(id)
        }
    }
}
