package api;

import app.rules.CheckoutRequest;
import kotlin.coroutines.Continuation;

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
    Object cancelOrder(String id, String reason, Continuation<Object> continuation);

}
