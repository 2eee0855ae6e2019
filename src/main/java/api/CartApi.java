package api;

import kotlin.coroutines.Continuation;
import io.reactivex.rxjava3.core.Single;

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
     * Returns an Rx Single (the remote-config flag read once, on subscription) rather than a
     * coroutine Flow.
     */
    Single<Boolean> getCartFlow();

    Single<Boolean> getCartUpdates();

    Object saveCart(Continuation<Object> continuation);

}
