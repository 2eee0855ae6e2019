package preferences;

import entity.MemberEntity;
import kotlin.coroutines.Continuation;

/**
 * Shipping options and member saving as suspend calls.
 */
public interface ShippingApi {
    Object fetchShippingOptions(Continuation continuation);

    Object resetShipping(Continuation continuation);

    Object saveMember(MemberEntity memberEntity, Continuation continuation);
}
