package app.vtex.api;

import com.norsania.remote.model.vtex.request.VTEXCreateTransactionRequest;
import com.norsania.remote.model.vtex.request.VTEXSetClientDataRequest;
import com.norsania.remote.model.vtex.request.VTEXSetPaymentMethodsRequest;
import com.norsania.remote.model.vtex.request.VTEXSetShippingAddressRequest;

import ih0.f_2;

import java.util.List;

// Suspend calls: the trailing parameter is the continuation and the result is returned as Object.
public interface VtexCheckoutApi {

    /**
     * The email goes as a raw String body, not as a request object like the other setters, so the
     * caller builds the exact payload.
     */
    Object setEmail(String orderFormId, String emailBody, f_2 continuation);

    Object setShippingAddress(String orderFormId, VTEXSetShippingAddressRequest request, f_2 continuation);

    Object fetchPaymentMethods(String orderFormId, f_2 continuation);

    Object fetchShippingOptions(String orderFormId, f_2 continuation);

    /**
     * Every call is scoped to one order form; each setter changes that form on its own.
     */
    Object createTransaction(String orderFormId, VTEXCreateTransactionRequest request, f_2 continuation);

    Object setPaymentMethods(String orderFormId, VTEXSetPaymentMethodsRequest request, f_2 continuation);

    Object setClientData(String orderFormId, VTEXSetClientDataRequest request, f_2 continuation);

    /**
     * itemIndex is a String position within the order form's items, and is not checked here
     * against the item count.
     */
    Object setItemAttachments(String orderFormId, String itemIndex, List attachments, f_2 continuation);

    /**
     * couponId names the coupon to drop; adding one goes through VtexCartApi.addCoupon with a
     * request object.
     */
    Object removeCoupon(String orderFormId, String couponId, f_2 continuation);

}
