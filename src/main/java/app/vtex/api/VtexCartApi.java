/*
 * Declares cart operations as Kotlin suspend functions as seen from Java. Each of the six calls
 * completes with a Result2 wrapping a VTEXBasketRemote. Four of them are keyed by an order form
 * id, while fetchProfile takes an email and fetchCart takes no key.
 */
package app.vtex.api;

import com.norsania.remote.model.vtex.request.VTEXAddProductRequest;
import com.norsania.remote.model.vtex.request.VTEXCouponRequest;

import com.norsania.remote.model.vtex.remote.VTEXBasketRemote;

import kotlin.coroutines.Continuation;
import result.Result2;

// Suspend calls: the trailing parameter is the continuation and the result is returned as Object.
public interface VtexCartApi {

    Object fetchOrderForm(String orderFormId, Continuation<? super Result2<VTEXBasketRemote>> continuation);

    /**
     * addItem and updateItem take the same request type, VTEXAddProductRequest, and differ only in
     * which call is made.
     */
    Object addItem(String orderFormId, VTEXAddProductRequest request, Continuation<? super Result2<VTEXBasketRemote>> continuation);

    Object updateItem(String orderFormId, VTEXAddProductRequest request, Continuation<? super Result2<VTEXBasketRemote>> continuation);

    Object addCoupon(String orderFormId, VTEXCouponRequest request, Continuation<? super Result2<VTEXBasketRemote>> continuation);

    Object fetchProfile(String email, Continuation<? super Result2<VTEXBasketRemote>> continuation);

    Object fetchCart(Continuation<? super Result2<VTEXBasketRemote>> continuation);

}
