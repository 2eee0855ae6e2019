package app.shipping.api

import com.norsania.remote.model.common.response.ResponseWS
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Delivery of the basket: the basket's delivery data brought up to date in a language
 * (app.shipping.data.ShippingAddressRepositoryImpl).
 */
interface ShippingAddressApi {

    @FormUrlEncoded
    @POST("/api/logistic/delivery/v1/basket/{basket_id}")
    suspend fun updateBasket(@Path("basket_id") basketId: Long, @Field("language") language: String): Response<ResponseWS<Unit>>
}
