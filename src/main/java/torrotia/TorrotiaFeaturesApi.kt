package torrotia

import com.norsania.remote.model.common.response.ResponseWS
import retrofit2.Response
import com.norsania.remote.model.torrotia.TorrotiaFeatureResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The marketplace (torrotia) features of the front-common backend; the cart clock reads the
 * server's answer for the time given. Called by app.repository.TorrotiaFeaturesRepository.
 */
interface TorrotiaFeaturesApi {

    @GET("/torrotia/features")
    suspend fun getServerTime(@Query("timestamp") timestamp: Long): Response<ResponseWS<TorrotiaFeatureResponse>>
}
