package app.api

import com.norsania.remote.model.common.response.ResponseWS
import com.norsania.remote.model.envVar.CheckoutProjectsEnabled
import com.norsania.remote.model.envVar.ValueRemote
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The environment variables of the front-common backend: one variable's value and the checkout
 * projects enabled (the source FeatureFlagRepository reads). Called by app.auth3.BasketCartRepository.
 */
interface LegacyBasketApi {

    // The value of one environment variable (as the older ws EnvironmentApi asks it).
    @GET("/public/getEnvVarValue")
    suspend fun deleteItem(@Query("name") itemId: String): Response<ResponseWS<ValueRemote>>

    // Which checkout projects (secured address, promotion code) are enabled.
    @GET("/public/getCheckoutProjectsEnabled")
    suspend fun clearCart(): Response<ResponseWS<CheckoutProjectsEnabled>>
}
