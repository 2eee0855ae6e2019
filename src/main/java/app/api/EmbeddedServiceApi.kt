package app.api

import com.salesforce.android.smi.network.internal.dto.response.businesshours.BusinessHoursResponse
import com.salesforce.android.smi.remote.internal.dto.response.remoteconfig.RemoteConfigurationResponse
import java.util.Locale
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Both calls are suspend functions, so callers must invoke them from a coroutine. Optional query
 * parameters fall back to their defaults when omitted, and a null overrideLanguage is passed as
 * null rather than a language tag.
 */
internal interface EmbeddedServiceApi {
    /**
     * Retrieves the remote config from the server
     *
     * @param esConfigName Name of the EmbeddedService Deployment
     * @param orgId Organization id to work upon
     * @param language Language tag to request, the device locale by default
     * @param overrideLanguage Language to override with, if available
     *
     */
    @GET("embeddedservice/v1/embedded-service-config")
    suspend fun getRemoteConfiguration(
        @Query("esConfigName") esConfigName: String,
        @Query("orgId") orgId: String,
        @Query("language") language: String = Locale.getDefault().toLanguageTag(),
        @Query("overrideLanguage") overrideLanguage: String? = null
    ): RemoteConfigurationResponse

    /**
     * Retrieves the business hours from the server
     *
     * @param orgId Organization id to work upon
     * @param esConfigName Name of the EmbeddedService Deployment
     *
     */
    @GET("embeddedservice/v1/businesshours")
    suspend fun getBusinessHours(
        @Query("orgId") orgId: String,
        @Query("esConfigName") esConfigName: String
    ): BusinessHoursResponse
}
