package api;

import app.rules.AsyncPaymentResult;
import app.rules.CheckoutRequest;
import app.rules.AsyncPaymentResult;
import kotlin.coroutines.Continuation;
import result.Result2;

/**
 * All calls are suspend-style.
 */
public interface OrderApi {

    Object getOrders(Continuation<Object> continuation);

    Object getOrderHistory(Continuation<Object> continuation);

    Object placeOrder(CheckoutRequest checkout, Continuation<Object> continuation);

    /**
     * A cancellation carries both the order id and a reason string.
     */
    Object cancelOrder(String id, String reason, Continuation<? super Result2<AsyncPaymentResult>> continuation);

}
