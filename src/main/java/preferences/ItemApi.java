package preferences;

import kotlin.coroutines.Continuation;

/**
 * The accepted checkout policy version as suspend calls; updateCacheVersion takes the announced one.
 */
public interface ItemApi {
    Object updateCacheVersion(long version, Continuation continuation);

    Object fetchCheckoutPolicyVersion(Continuation continuation);

    Object readCheckoutPolicyVersion(Continuation<? super Long> continuation);

    Object saveCheckoutPolicyVersion(Continuation continuation);
}
