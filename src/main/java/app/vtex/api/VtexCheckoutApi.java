/*
 * Declares checkout steps as suspend functions, all nine keyed by an order form id. Five complete
 * with a Result2 wrapping the updated VTEXBasketRemote. createTransaction yields a
 * VTEXTransactionRemote, and removeCoupon yields a VTEXPixStatus. fetchShippingOptions and
 * setItemAttachments carry only Unit. Nothing in the interface itself imposes an order among the
 * calls.
 */
package app.vtex.api;

import com.norsania.remote.model.vtex.request.VTEXCreateTransactionRequest;
import com.norsania.remote.model.vtex.request.VTEXSetClientDataRequest;
import com.norsania.remote.model.vtex.request.VTEXSetPaymentMethodsRequest;
import com.norsania.remote.model.vtex.request.VTEXSetShippingAddressRequest;

import com.norsania.remote.model.vtex.remote.VTEXBasketRemote;
import com.norsania.remote.model.vtex.remote.VTEXPixStatus;
import com.norsania.remote.model.vtex.remote.VTEXTransactionRemote;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import result.Result2;

import java.util.List;

// Suspend calls: the trailing parameter is the continuation and the result is returned as Object.
public interface VtexCheckoutApi {

    /**
     * Unlike the other setters, this one takes the body as a raw String rather than a request
     * object, so the caller builds its content.
     */
    Object setEmail(String orderFormId, String emailBody, Continuation<? super Result2<VTEXBasketRemote>> continuation);

    Object setShippingAddress(String orderFormId, VTEXSetShippingAddressRequest request, Continuation<? super Result2<VTEXBasketRemote>> continuation);

    Object fetchPaymentMethods(String orderFormId, Continuation<? super Result2<VTEXBasketRemote>> continuation);

    Object fetchShippingOptions(String orderFormId, Continuation<? super Result2<Unit>> continuation);

    Object createTransaction(String orderFormId, VTEXCreateTransactionRequest request, Continuation<? super Result2<VTEXTransactionRemote>> continuation);

    Object setPaymentMethods(String orderFormId, VTEXSetPaymentMethodsRequest request, Continuation<? super Result2<VTEXBasketRemote>> continuation);

    Object setClientData(String orderFormId, VTEXSetClientDataRequest request, Continuation<? super Result2<VTEXBasketRemote>> continuation);

    /**
     * itemIndex is passed as a String and attachments as an untyped list, so the interface checks
     * neither.
     */
    Object setItemAttachments(String orderFormId, String itemIndex, List<?> attachments, Continuation<? super Result2<Unit>> continuation);

    Object removeCoupon(String orderFormId, String couponId, Continuation<? super Result2<VTEXPixStatus>> continuation);

}
