package app.api

import com.norsania.remote.model.common.response.ResponseWS
import retrofit2.Response
import com.norsania.remote.model.bannerimage.BannersRemote
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Image banners by id (comma-separated ids). Called by app.auth3.BannerRepository.
 */
interface BannerApi {

    @GET("/api/v1/banners")
    suspend fun getBanners(@Query("ids") bannerIds: String): Response<ResponseWS<BannersRemote>>
}
