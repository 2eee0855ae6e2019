package app.api

import com.norsania.remote.model.common.response.ResponseWS
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The older /mycart basket calls that remove one product or empty the cart. Called by
 * app.auth3.BasketCartRepository.
 */
interface LegacyBasketApi {

    @FormUrlEncoded
    @POST("/mycart/deleteProduct")
    suspend fun deleteItem(@Field("product") itemId: String): Response<ResponseWS<Unit>>

    @POST("/mycart/emptycart")
    suspend fun clearCart(): Response<ResponseWS<Unit>>
}
