package app.api

import com.norsania.remote.model.common.response.ResponseWS
import retrofit2.Response
import com.norsania.remote.model.campaign.CampaignPreOpenRemote
import com.norsania.remote.model.campaign.FlashsaleCampaignHomeRemote
import com.norsania.remote.model.campaign.TorrotiaCampaignHomeRemote
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * A campaign's home as flash sale (the older ws getCampaignHomeData endpoint) and as torrotia
 * campaign (its category tree), and the pre-open data of a campaign not yet open (the older ws
 * getPreopenData endpoint). Called by app.campaign5.ModernCampaignRepository
 * (datasource.CampaignHomeApiDataSource).
 */
interface CampaignApi {

    @GET("/microsites/getCampaignHomeData/campaign/{id_campaign}")
    suspend fun fetchCampaign(@Path("id_campaign") id: Long): Response<ResponseWS<FlashsaleCampaignHomeRemote>>

    @GET("/microsites/getCategoryTree/campaign/{id_campaign}")
    suspend fun fetchCampaignDetails(@Path("id_campaign") id: Long): Response<ResponseWS<TorrotiaCampaignHomeRemote>>

    @GET("/mosaic/getPreopenData/campaign/{id_campaign}/channel/50")
    suspend fun fetchCampaignStatus(@Path("id_campaign") id: Long): Response<ResponseWS<CampaignPreOpenRemote>>
}
