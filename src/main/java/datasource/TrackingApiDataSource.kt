package datasource

import result.Result2

/**
 * The member's tracking data (app.auth3.TrackingRepository).
 */
interface TrackingApiDataSource {
    suspend fun trackEvent(): Result2<@JvmSuppressWildcards Any>
}
