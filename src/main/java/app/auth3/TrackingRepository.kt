/*
 * Sends a tracking event through the API with no arguments and returns the Result2 from the
 * inherited executeForData unchanged.
 */
package app.auth3

import api.TrackingApi
import datasource.TrackingApiDataSource
import app.net.ApiResponseRepository
import result.Result2

class TrackingRepository(
    private val trackingApi: TrackingApi,
) : ApiResponseRepository(), TrackingApiDataSource {

    override suspend fun trackEvent(
    ): Result2<@JvmSuppressWildcards Any> {
        return executeForData {
            trackingApi.track()
        }
    }

}
