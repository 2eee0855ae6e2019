package app.api

import com.norsania.remote.model.common.response.ResponseWS
import retrofit2.Response
import com.norsania.remote.model.campaign.CampaignHomeResponseRemote
import com.norsania.remote.model.campaign.CampaignStatusRemote
import com.norsania.remote.model.category.CampaignCategoriesResponseRemote
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * A campaign's home (the older ws getCampaignHomeData endpoint), its category tree and its
 * status. Called by app.campaign5.ModernCampaignRepository.
 */
interface CampaignApi {

    @GET("/microsites/getCampaignHomeData/campaign/{id_campaign}")
    suspend fun fetchCampaign(@Path("id_campaign") id: Long): Response<ResponseWS<CampaignHomeResponseRemote>>

    @GET("/microsites/getCategoryTree/campaign/{id_campaign}")
    suspend fun fetchCampaignDetails(@Path("id_campaign") id: Long): Response<ResponseWS<CampaignCategoriesResponseRemote>>

    @GET("/api/v1/catalog/campaign/{id_campaign}/status")
    suspend fun fetchCampaignStatus(@Path("id_campaign") id: Long): Response<ResponseWS<CampaignStatusRemote>>
}
