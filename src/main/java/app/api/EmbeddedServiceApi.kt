package app.api

import com.salesforce.android.smi.network.internal.dto.response.businesshours.BusinessHoursResponse
import com.salesforce.android.smi.remote.internal.dto.response.remoteconfig.RemoteConfigurationResponse
import java.util.Locale
import wn0.f_2
import wn0.t_2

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
    @f_2("embeddedservice/v1/embedded-service-config")
    suspend fun getRemoteConfiguration(
        @t_2("esConfigName") esConfigName: String,
        @t_2("orgId") orgId: String,
        @t_2("language") language: String = Locale.getDefault().toLanguageTag(),
        @t_2("overrideLanguage") overrideLanguage: String? = null
    ): RemoteConfigurationResponse

    /**
     * Retrieves the business hours from the server
     *
     * @param orgId Organization id to work upon
     * @param esConfigName Name of the EmbeddedService Deployment
     *
     */
    @f_2("embeddedservice/v1/businesshours")
    suspend fun getBusinessHours(
        @t_2("orgId") orgId: String,
        @t_2("esConfigName") esConfigName: String
    ): BusinessHoursResponse
}
