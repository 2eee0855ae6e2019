package app.api

import com.norsania.remote.model.common.response.ResponseWS
import retrofit2.Response
import com.norsania.remote.model.campaign.CampaignStatusRemote
import com.norsania.remote.model.campaign.CampaignDeliveryDatesResponseRemote
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * A campaign's delivery dates for a delivery zone (the older ws deliverybyzone endpoint) and its
 * status. Called by app.campaign5.LegacyCampaignRepository (datasource.LegacyCampaignApiDataSource).
 */
interface LegacyCampaignApi {

    @GET("/api/v1/campaigns/{campaign_pk}/deliverybyzone/{delivery_zone}")
    suspend fun fetchLegacyCampaignByKey(
        @Path("campaign_pk") id: Long,
        @Path("delivery_zone") key: String
    ): Response<ResponseWS<CampaignDeliveryDatesResponseRemote>>

    @GET("/api/v1/catalog/sharedcampaign/id/{campaign_pk}")
    suspend fun fetchLegacyCampaignStatus(@Path("campaign_pk") id: Long): Response<ResponseWS<CampaignStatusRemote>>
}
