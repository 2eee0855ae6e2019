/*
 * Retrofit endpoints reading payment promotions for a platform, either narrowed to one basket or
 * for the whole platform; both return the promotions model directly, without a ResponseWS wrapper.
 */
package app.checkout.remote

import com.norsania.remote.model.checkout.payments.promotions.PaymentPromotionsRemote
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface PaymentPromotionsApi {

    @GET("/payment-promotions/platform/{platform}/basketId/{basketId}")
    suspend fun getPromotionsByBasket(
        @Path("platform") platform: String,
        @Path(value = "basketId") basketId: String,
    ): Response<PaymentPromotionsRemote>

    @GET("/payment-promotions/platform/{platform}")
    suspend fun getPromotionsByPlatform(
        @Path("platform") platform: String,
    ): Response<PaymentPromotionsRemote>
}
