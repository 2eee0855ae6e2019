/*
 * Fetches a campaign by id through fetchTorrotiaCampaign and maps a successful response into a
 * CampaignHome with mapTorrotiaCampaign, returning any ApiError from the data source unchanged.
 */
package app.campaign4

import app.campaign.mapper.CampaignMapper
import app.errors.ApiError
import arrow.core.Either
import campaign.CampaignHome
import datasource.CampaignHomeApiDataSource

class CampaignHomeRepository(private val apiDataSource: CampaignHomeApiDataSource, private val campaignHomeMapper: CampaignMapper) {

    suspend fun fetchCampaignHome(campaignId: Long): Either<ApiError, CampaignHome> {
        return when (val result = apiDataSource.fetchTorrotiaCampaign(campaignId)) {
            is Either.Right -> Either.Right(campaignHomeMapper.mapTorrotiaCampaign(result.value))
            is Either.Left -> result
        }
    }

}
