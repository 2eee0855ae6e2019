/*
 * Declares Retrofit suspend calls for the cart endpoints, and every call returns a Retrofit
 * Response wrapping ResponseWS, so callers check both the HTTP status and the wrapped body. Calls
 * marked FormUrlEncoded send their Field values as a form body, while the others send none.
 */
package app.basket.remote

import com.norsania.remote.model.basket.BasketSummaryDataRemote
import com.norsania.remote.model.common.response.ResponseWS
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface BasketApi {

    companion object


    @FormUrlEncoded
    @POST("/mycart/deleteProduct")
    suspend fun deleteProduct(@Field("product") productPk: String): Response<ResponseWS<Void>>

    /**
     * It takes no parameters and has no FormUrlEncoded mark, so the POST goes out with no body
     * fields.
     */
    @POST("/microsites/addPremiumProductToCart")
    suspend fun addPremiumProductToCart(): Response<ResponseWS<Void>>

    /**
     * The time value is used only as the dummy query parameter, so each different value gives a
     * different request URL.
     */
    @GET("/mycart/getSummaryData")
    suspend fun getSummary(@Query("dummy") time: Long): Response<ResponseWS<BasketSummaryDataRemote>>

    @FormUrlEncoded
    @POST("/mycart/addProduct")
    suspend fun addProduct(
        @Field("product") stockId: String,
        @Field("quantity") quantity: Int,
        @Field("context") context: String,
        @Field("sizeRecommended") size: String,
        @Field("isSizeRecommened") isSizeRecommended: Int // Mantém a grafia do nome do campo
    ): Response<ResponseWS<Void>>

    @FormUrlEncoded
    @POST("/mycart/changeQuantity")
    suspend fun changeQuantity(
        @Field("product") productPk: String,
        @Field("quantity") quantity: Int,
        @Field("context") context: String = "30",
    ): Response<ResponseWS<Void>>


    @POST("/mycart/emptycart")
    suspend fun emptyCart(): Response<ResponseWS<Any>>

}
