/*
 * Retrofit endpoints for a VTEX order form, addressed by basketId in the order_form_id segment:
 * removing a payment account, setting shipping, payment and client data, clearing messages,
 * creating a transaction, processing an order group and checking Pix status. The five calls that
 * edit the order form all return the basket as VTEXBasketRemote, while the transaction, order and
 * Pix calls return their own models. Request objects go as @Body, serialized by the configured
 * converter rather than form-encoded.
 */
package app.checkout.remote

import com.norsania.remote.model.vtex.remote.VTEXBasketRemote
import com.norsania.remote.model.vtex.remote.VTEXPixStatus
import com.norsania.remote.model.vtex.remote.VTEXTransactionRemote
import com.norsania.remote.model.vtex.request.VTEXCreateTransactionRequest
import com.norsania.remote.model.vtex.request.VTEXSetClientDataRequest
import com.norsania.remote.model.vtex.request.VTEXSetPaymentMethodsRequest
import com.norsania.remote.model.vtex.request.VTEXSetShippingAddressRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Private, so visible only in this file; deleteMessages spells out the same type directly.
 */
private typealias VtexBasketResult = Response<VTEXBasketRemote>

interface VtexCheckoutApi {

    // agreementId fills the account_id segment, so the agreement id is what names the payment
    // account to remove.
    @DELETE("/torrotia/vtex/checkout/{order_form_id}/payment-account/{account_id}")
    suspend fun removePaymentAccount(
        @Path(value = "order_form_id") basketId: String,
        @Path(value = "account_id") agreementId: String,
    ): VtexBasketResult

    @POST("/torrotia/vtex/checkout/{order_form_id}/client-shipping")
    suspend fun setShippingAddress(
        @Path(value = "order_form_id") basketId: String,
        @Body request: VTEXSetShippingAddressRequest
    ): VtexBasketResult

    @POST("/torrotia/vtex/checkout/{order_form_id}/payment")
    suspend fun setPaymentMethods(
        @Path(value = "order_form_id") basketId: String,
        @Body request: VTEXSetPaymentMethodsRequest
    ): VtexBasketResult

    @POST("/torrotia/vtex/checkout/{order_form_id}/client-profile")
    suspend fun setClientData(
        @Path(value = "order_form_id") basketId: String,
        @Body request: VTEXSetClientDataRequest
    ): VtexBasketResult

    @POST("/torrotia/vtex/checkout/{order_form_id}/transaction")
    suspend fun createTransaction(
        @Path(value = "order_form_id") basketId: String,
        @Body request: VTEXCreateTransactionRequest,
    ): Response<VTEXTransactionRemote>

    // Keyed by order group instead of order form id; with Response<Unit> only the status code
    // matters and any body is discarded.
    @POST("/torrotia/vtex/checkout/transaction/process-order/{order_group}")
    suspend fun processOrder(
        @Path(value = "order_group") orderGroup: String
    ): Response<Unit>

    @DELETE("/torrotia/vtex/checkout/{order_form_id}/messages")
    suspend fun deleteMessages(
        @Path(value = "order_form_id") basketId: String
    ): Response<VTEXBasketRemote>

    // Both ids go in the path, and the status comes back as VTEXPixStatus with no wrapper.
    @GET("/torrotia/vtex/checkout/transaction/{transaction_id}/payment_id/{payment_id}")
    suspend fun getPixStatus(
        @Path("transaction_id") transactionId: String,
        @Path("payment_id") paymentId: String,
    ): Response<VTEXPixStatus>

}
