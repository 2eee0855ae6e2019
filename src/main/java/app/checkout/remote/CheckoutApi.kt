/*
 * Retrofit endpoints for cart checkout: polling an asynchronous payment by id, posting the
 * checkout form, fetching a payment-provider public key for a basket and reading the privacy
 * version. Calls suspend and return a raw Response, so HTTP error codes don't throw and callers
 * check success before reading the ResponseWS body.
 */
package app.checkout.remote

import com.norsania.remote.model.checkout.payments.pix.AsyncPaymentRemote
import com.norsania.remote.model.checkout.privacy.PrivacyVersionRemote
import com.norsania.remote.model.checkout.psp.PspKeyRemote
import com.norsania.remote.model.common.response.ResponseWS
import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CheckoutApi {

    @GET("/mycart/checkAsyncPayment")
    suspend fun checkAsyncPayment(
        @Query(value = "payment_id") paymentId: String
    ): Response<ResponseWS<AsyncPaymentRemote>>

    @FormUrlEncoded
    @POST("/mycart/checkout/v1")
    suspend fun postCheckout(@FieldMap fields: Map<String, String>): Response<ResponseWS<Any>>

    /**
     * With no leading slash, Retrofit resolves this path against the base URL's path rather than
     * the host root; a null exclude leaves that query parameter out.
     */
    @GET("api/finances/psp/publickey/basket/{basket_id}")
    suspend fun getPspKey(
        @Path(value = "basket_id") basketId: String,
        @Query(value = "cansave") saveCreditCard: String,
        @Query(value = "exclude") exclude: String?,
    ): Response<ResponseWS<PspKeyRemote>>

    @GET("/private/getPrivacyVersion")
    suspend fun getPrivacyVersion(): Response<ResponseWS<PrivacyVersionRemote>>
}
