package api;

import kotlin.coroutines.Continuation;
import streams.DataStream;

/**
 * getCartFlow and getCartUpdates return streams; the other methods suspend.
 */
public interface CartApi {

    Object getCart(Continuation<Object> continuation);

    Object clearCart(Continuation<Object> continuation);

    Object checkoutCart(Continuation<Object> continuation);

    Object getCartCount(Continuation<Object> continuation);

    Object getCartTotal(Continuation<Object> continuation);

    Object getCartItems(Continuation<Object> continuation);

    /**
     * Returns a DataStream rather than a coroutine Flow.
     */
    DataStream getCartFlow();

    DataStream getCartUpdates();

    Object saveCart(Continuation<Object> continuation);

}
