package app.repository

import app.net.RemoteRepository
import checkout.CheckoutApi
import app.checkout.remote.VtexPaymentApi
import vtex.VtexCheckoutApi
import com.norsania.remote.model.vtex.request.VTEXAttachmentPayloadRequest
import com.norsania.remote.model.vtex.request.VTEXCreateTransactionRequest
import com.norsania.remote.model.vtex.request.VTEXSetClientDataRequest
import com.norsania.remote.model.vtex.request.VTEXSetPaymentMethodsRequest
import com.norsania.remote.model.vtex.request.VTEXSetShippingAddressRequest

/**
 * Implements VtexCheckoutApi over two clients: checkoutApi for most steps and paymentApi for item
 * attachments. Every call is wrapped by execute or executeList from RemoteRepository and keyed by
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
    override suspend fun setItemAttachments(orderFormId: String, attachmentName: String, request: List<VTEXAttachmentPayloadRequest>) = execute {
        paymentApi.postPayments(orderFormId, attachmentName, request)
    }
    override suspend fun fetchPaymentMethods(orderFormId: String) = execute {
        checkoutApi.fetchPaymentMethods(orderFormId)
    }
    /**
     * Uses executeList rather than execute because this endpoint returns a list, not a single
     * object.
     */
    override suspend fun fetchShippingOptions(orderFormId: String) = executeList {
        checkoutApi.fetchShippingOptions(orderFormId)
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
