/*
 * Declares the basket's HTTP calls as Retrofit suspend functions. Each one returns the raw
 * Response wrapping a ResponseWS, so callers check the status and body themselves.
 */
package app.api

import com.norsania.remote.model.common.response.ResponseWS
import retrofit2.Response
import com.norsania.remote.model.basket.BasketSummaryDataRemote
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The front-common basket (/mycart): summary, add, change quantity, delete, empty and the
 * availability check. Called by app.auth3.BasketRemoteRepository.
 */
interface BasketApi {

    /**
     * The value passed in is sent as the "product" form field.
     */
    @FormUrlEncoded
    @POST("/mycart/deleteProduct")
    suspend fun deleteBasket(@Field("product") basketId: String): Response<ResponseWS<Unit>>

    /**
     * This call sends no form fields, so it has no FormUrlEncoded annotation, which Retrofit
     * rejects without at least one field.
     */
    @POST("/mycart/emptycart")
    suspend fun clearBasket(): Response<ResponseWS<Unit>>

    /**
     * A null note is left out of the form, because Retrofit skips null field values.
     */
    @FormUrlEncoded
    @POST("/mycart/addProduct")
    suspend fun addProduct(
        @Field("product") productId: String,
        @Field("quantity") quantity: Int,
        @Field("context") optionId: String,
        @Field("campaign") note: String?,
        @Field("hasCampaign") hasNote: Int
    ): Response<ResponseWS<Unit>>

    @FormUrlEncoded
    @POST("/mycart/changeQuantity")
    suspend fun updateQuantity(
        @Field("product") itemId: String,
        @Field("quantity") quantity: Int
    ): Response<ResponseWS<Unit>>

    /**
     * The timestamp goes out as the "dummy" query, so each distinct value gives a distinct request
     * URL.
     */
    @GET("/mycart/getSummaryData")
    suspend fun getBasketSummary(@Query("dummy") timestamp: Long): Response<ResponseWS<BasketSummaryDataRemote>>

    @POST("/microsites/addPremiumProductToCart")
    suspend fun addPremiumProduct(): Response<ResponseWS<Unit>>

    @POST("/mycart/updateCartTime")
    suspend fun checkAvailability(): Response<ResponseWS<Unit>>
}
