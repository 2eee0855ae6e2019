package app.api

import com.norsania.remote.model.common.response.ResponseWS
import retrofit2.Response
import com.norsania.remote.model.campaign.CampaignStatusRemote
import com.norsania.remote.model.campaign.PreviewCampaignResponseRemote
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * A campaign before it opens (pre-open data, the older ws mosaic endpoint) and its status.
 * Called by app.campaign5.LegacyCampaignRepository.
 */
interface LegacyCampaignApi {

    @GET("/mosaic/getPreopenData/campaign/{campaign_pk}/channel/{channel}")
    suspend fun fetchLegacyCampaignByKey(
        @Path("campaign_pk") id: Long,
        @Path("channel") key: String
    ): Response<ResponseWS<PreviewCampaignResponseRemote>>

    @GET("/api/v1/catalog/sharedcampaign/id/{campaign_pk}")
    suspend fun fetchLegacyCampaignStatus(@Path("campaign_pk") id: Long): Response<ResponseWS<CampaignStatusRemote>>
}
