package app.campaign5

import app.api.LegacyCampaignApi
import app.datasource.LegacyCampaignApiDataSource
import app.net.ApiResponseRepository

/**
 * Every call is wrapped by executeForData from ApiResponseRepository, so both loads return an
 * ApiResponse instead of the raw legacyCampaignApi reply.
 */
class LegacyCampaignRepository(
    private val legacyCampaignApi: LegacyCampaignApi
) : ApiResponseRepository(), LegacyCampaignApiDataSource {
    /**
     * The key is passed through unchanged alongside the id.
     */
    override suspend fun loadLegacyCampaignByKey(
        id: Long,
        key: String
    ): ApiResponse<LegacyCampaignByKey> {
        return executeForData {
            legacyCampaignApi.fetchLegacyCampaignByKey(id, key)
        }
    }

    override suspend fun loadLegacyCampaignStatus(id: Long): ApiResponse<Unit> {
        return executeForData {
            legacyCampaignApi.fetchLegacyCampaignStatus(id)
        }
    }
}
