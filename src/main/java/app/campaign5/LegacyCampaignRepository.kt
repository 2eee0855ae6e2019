/*
 * Loads a legacy campaign's delivery dates by id and key, and its status by id, through
 * legacyCampaignApi. Each request runs inside executeForData and is turned into an Either of
 * ApiError or the remote model via toEither.
 */
package app.campaign5

import app.api.LegacyCampaignApi
import datasource.LegacyCampaignApiDataSource
import app.net.ApiResponseRepository
import app.errors.ApiError
import arrow.core.Either
import com.norsania.remote.model.campaign.CampaignDeliveryDatesResponseRemote
import com.norsania.remote.model.campaign.CampaignStatusRemote

class LegacyCampaignRepository(
    private val legacyCampaignApi: LegacyCampaignApi
) : ApiResponseRepository(), LegacyCampaignApiDataSource {
    /**
     * id and key go unchanged to fetchLegacyCampaignByKey; no checks happen here.
     */
    override suspend fun getDeliveryDates(
        id: Long,
        key: String
    ): Either<ApiError, CampaignDeliveryDatesResponseRemote> {
        return executeForData {
            legacyCampaignApi.fetchLegacyCampaignByKey(id, key)
        }.toEither()
    }

    override suspend fun fetchCampaignStatus(id: Long): Either<ApiError, CampaignStatusRemote> {
        return executeForData {
            legacyCampaignApi.fetchLegacyCampaignStatus(id)
        }.toEither()
    }
}
