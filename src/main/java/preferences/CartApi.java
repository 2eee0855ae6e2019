package preferences;

import entity.CredentialsEntity;
import kotlin.coroutines.Continuation;

/**
 * Cart operations exposed as Kotlin suspend functions seen from Java.
 */
public interface CartApi {
    CredentialsEntity getCredentials();

    /**
     * Suspend-style methods take a Continuation and return an Object holding either the result or
     * a suspension marker.
     */
    Object fetchCart(Continuation continuation);

    Object clearCart(Continuation continuation);

    Object refreshCart(Continuation continuation);

    Object addItem(String itemId, String variantId, Continuation continuation);

    Object removeItem(Continuation continuation);
}
