package app.api

import com.norsania.remote.model.common.response.ResponseWS
import retrofit2.Response
import com.norsania.remote.model.premium.IsPremiumEnabledRemote
import com.norsania.remote.model.premium.PremiumSubscriptionButtonRemote
import retrofit2.http.GET

/**
 * Premium (free-shipping subscription): whether it is on (the environment variable the older ws
 * EnvironmentApi reads) and the subscription button. Called by app.auth3.PremiumService.
 */
interface PremiumApi {

    @GET("/public/getEnvVarValue?name=premium_enabled")
    suspend fun getPremiumStatus(): Response<ResponseWS<IsPremiumEnabledRemote>>

    @GET("/myaccount/getWebPremiumData")
    suspend fun getPremiumDetails(): Response<ResponseWS<PremiumSubscriptionButtonRemote>>
}
