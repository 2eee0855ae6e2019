package app.vtex.api;

import com.norsania.remote.model.vtex.request.VTEXCreateTransactionRequest;
import com.norsania.remote.model.vtex.request.VTEXSetClientDataRequest;
import com.norsania.remote.model.vtex.request.VTEXSetPaymentMethodsRequest;
import com.norsania.remote.model.vtex.request.VTEXSetShippingAddressRequest;

import kotlin.coroutines.Continuation;

import java.util.List;

// Suspend calls: the trailing parameter is the continuation and the result is returned as Object.
public interface VtexCheckoutApi {

    /**
     * The email goes as a raw String body, not as a request object like the other setters, so the
     * caller builds the exact payload.
     */
    Object setEmail(String orderFormId, String emailBody, Continuation<Object> continuation);

    Object setShippingAddress(String orderFormId, VTEXSetShippingAddressRequest request, Continuation<Object> continuation);

    Object fetchPaymentMethods(String orderFormId, Continuation<Object> continuation);

    Object fetchShippingOptions(String orderFormId, Continuation<Object> continuation);

    /**
     * Every call is scoped to one order form; each setter changes that form on its own.
     */
    Object createTransaction(String orderFormId, VTEXCreateTransactionRequest request, Continuation<Object> continuation);

    Object setPaymentMethods(String orderFormId, VTEXSetPaymentMethodsRequest request, Continuation<Object> continuation);

    Object setClientData(String orderFormId, VTEXSetClientDataRequest request, Continuation<Object> continuation);

    /**
     * itemIndex is a String position within the order form's items, and is not checked here
     * against the item count.
     */
    Object setItemAttachments(String orderFormId, String itemIndex, List attachments, Continuation<Object> continuation);

    /**
     * couponId names the coupon to drop; adding one goes through VtexCartApi.addCoupon with a
     * request object.
     */
    Object removeCoupon(String orderFormId, String couponId, Continuation<Object> continuation);

}
