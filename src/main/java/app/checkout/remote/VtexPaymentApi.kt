/*
 * Retrofit endpoint posting a list of VTEX payment entries for a transaction, with the order id as
 * a query parameter; Response<Unit> carries only the status.
 */
package app.checkout.remote

import com.norsania.remote.model.vtex.request.VTEXPaymentDataRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface VtexPaymentApi {

    @POST("/api/pub/transactions/{transaction_id}/payments")
    suspend fun postPayments(
        @Path(value = "transaction_id") transactionId: String,
        @Query(value = "orderId") orderId: String,
        @Body request: List<VTEXPaymentDataRequest>,
    ): Response<Unit>

}
