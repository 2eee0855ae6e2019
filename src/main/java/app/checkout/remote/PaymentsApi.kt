/*
 * Retrofit endpoints for checkout payment data: loading methods and agreements, updating the
 * selected method, listing and choosing installments, deleting a saved agreement and posting a
 * card number. Every call except getPaymentsData sends a form-encoded body, and each answer is a
 * ResponseWS inside a raw Response that callers must check for success.
 */
package app.checkout.remote

import com.norsania.remote.model.checkout.payments.PaymentsDataRemote
import com.norsania.remote.model.checkout.payments.installments.InstallmentsDataRemote
import com.norsania.remote.model.common.response.ResponseWS
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PaymentsApi {

    @GET("/api/finances/payment/v1")
    suspend fun getPaymentsData(
        @Query("is_checkout") isCheckout: Boolean
    ): Response<ResponseWS<PaymentsDataRemote>>

    /**
     * Goes out as a POST carrying an x-method header of PUT, with both selections as form fields.
     */
    @FormUrlEncoded
    @Headers("x-method: PUT")
    @POST("/api/finances/payment/v1/summary/1")
    suspend fun updatePaymentSummary(
        @Field(value = "paymentMethodSelected") paymentMethodSelected: String,
        @Field(value = "agreementSelected") agreementSelected: String,
    ): Response<ResponseWS<PaymentsDataRemote>>

    /**
     * Retrofit writes the Boolean into the form body as its string form, true or false.
     */
    @FormUrlEncoded
    @POST("/payment/paymentMethods/method/GET")
    suspend fun getInstallments(
        @Field("isFirst") isFirst: Boolean
    ): Response<ResponseWS<InstallmentsDataRemote>>

    /**
     * @param installmentId - Installment ID.
     */
    @FormUrlEncoded
    @POST("/payment/selectedInstallment/method/POST")
    suspend fun selectInstallment(
        @Field("installment") installmentId: String
    ): Response<ResponseWS<Void>>

    /**
     * @param agreementId - Payment agreement ID.
     */
    @FormUrlEncoded
    @Headers("x-method: delete")
    @POST("/api/finances/payment/v1/paymentAgreement/{paymentAgreement}")
    suspend fun deletePaymentAgreement(
        @Path("paymentAgreement") agreementId: String,
        @FieldMap data: Map<String, String>
    ): Response<ResponseWS<PaymentsDataRemote>>

    /**
     * The card number travels as a form field in the request body, not in the URL.
     */
    @FormUrlEncoded
    @POST("/payment/number/method/POST")
    suspend fun postCardNumber(
        @Field("number") cardNumber: String
    ): Response<ResponseWS<Void>>
}
