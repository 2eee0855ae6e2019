package api

import com.norsania.remote.model.common.response.ResponseWS
import retrofit2.Response
import com.norsania.remote.model.tracking.TrackingDataRemote
import retrofit2.http.GET

/**
 * The member's tracking data (the older ws SessionApi getTrackingData endpoint). Called by
 * app.auth3.TrackingRepository.
 */
interface TrackingApi {

    @GET("/tracking/analytics/page/msInd/method/GET")
    suspend fun track(): Response<ResponseWS<TrackingDataRemote>>
}
