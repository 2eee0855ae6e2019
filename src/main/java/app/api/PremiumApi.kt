package app.api

import com.norsania.remote.model.common.response.ResponseWS
import retrofit2.Response
import com.norsania.remote.model.premium.IsPremiumEnabledRemote
import com.norsania.remote.model.premium.PremiumSubscriptionButtonRemote
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Premium (free-shipping subscription): whether it is on (the environment variable the older ws
 * EnvironmentApi reads) and the subscription button. Called by app.auth3.PremiumService.
 */
interface PremiumApi {

    @GET("/public/getEnvVarValue")
    suspend fun getPremiumStatus(@Query("name") name: String = "premium_enabled"): Response<ResponseWS<IsPremiumEnabledRemote>>

    @GET("/myaccount/getWebPremiumData")
    suspend fun getPremiumDetails(): Response<ResponseWS<PremiumSubscriptionButtonRemote>>
}
