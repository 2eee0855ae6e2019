package app.repository

import app.net.CallExecutor as RemoteRepository
import app.checkout.remote.VtexCheckoutApi as CheckoutApi
import app.checkout.remote.VtexPaymentApi
import app.vtex.api.VtexCheckoutApi
import com.norsania.remote.model.vtex.request.VTEXPaymentDataRequest as VTEXAttachmentPayloadRequest
import com.norsania.remote.model.vtex.request.VTEXCreateTransactionRequest
import com.norsania.remote.model.vtex.request.VTEXSetClientDataRequest
import com.norsania.remote.model.vtex.request.VTEXSetPaymentMethodsRequest
import com.norsania.remote.model.vtex.request.VTEXSetShippingAddressRequest

/**
 * Implements VtexCheckoutApi over two clients: checkoutApi for most steps and paymentApi for item
 * attachments. Every call is wrapped by execute or executeDelete from RemoteRepository and keyed by
 * orderFormId.
 */
class CheckoutRepository(
    private val checkoutApi: CheckoutApi,
    private val paymentApi: VtexPaymentApi
) : RemoteRepository(), VtexCheckoutApi {
    override suspend fun setEmail(orderFormId: String, email: String) = execute {
        // The API receives the two arguments in reverse order.
        checkoutApi.removePaymentAccount(email, orderFormId)
    }
    override suspend fun removeCoupon(orderFormId: String, couponCode: String) = execute {
        checkoutApi.getPixStatus(orderFormId, couponCode)
    }
    override suspend fun setShippingAddress(orderFormId: String, request: VTEXSetShippingAddressRequest) = execute {
        checkoutApi.setShippingAddress(orderFormId, request)
    }
    /**
     * Goes through paymentApi instead of checkoutApi; the whole attachment list is sent in one
     * call under attachmentName.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun setItemAttachments(orderFormId: String, attachmentName: String, request: List<*>) = execute {
        paymentApi.postPayments(orderFormId, attachmentName, request as List<VTEXAttachmentPayloadRequest>)
    }
    override suspend fun fetchPaymentMethods(orderFormId: String) = execute {
        checkoutApi.deleteMessages(orderFormId)
    }
    /**
     * Uses executeDelete rather than execute because this endpoint answers with no body, which
     * execute would turn into NotFoundError.
     */
    override suspend fun fetchShippingOptions(orderFormId: String) = executeDelete {
        checkoutApi.processOrder(orderFormId)
    }
    override suspend fun createTransaction(orderFormId: String, request: VTEXCreateTransactionRequest) = execute {
        checkoutApi.createTransaction(orderFormId, request)
    }
    override suspend fun setPaymentMethods(orderFormId: String, request: VTEXSetPaymentMethodsRequest) = execute {
        checkoutApi.setPaymentMethods(orderFormId, request)
    }
    override suspend fun setClientData(orderFormId: String, request: VTEXSetClientDataRequest) = execute {
        checkoutApi.setClientData(orderFormId, request)
    }
}
