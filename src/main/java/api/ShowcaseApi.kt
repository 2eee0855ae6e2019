package api

import com.norsania.remote.model.common.response.ResponseWS
import retrofit2.Response
import com.norsania.remote.model.showcase.highlight.ShowcaseHighlightDataRemote
import retrofit2.http.GET

/**
 * The showcase (home) highlight, the older ws getHighLightsData endpoint. Called by
 * app.auth3.ShowcaseGateway.
 */
interface ShowcaseApi {

    @GET("/microsites/getHighLightsData")
    suspend fun getHighlight(): Response<ResponseWS<ShowcaseHighlightDataRemote>>
}
