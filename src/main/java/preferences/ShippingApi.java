package preferences;

import entity.MemberEntity;
import kotlin.coroutines.Continuation;

/**
 * The stored member (load, clear, save) as suspend calls.
 */
public interface ShippingApi {
    Object getMember(Continuation continuation);

    Object clearMember(Continuation continuation);

    Object saveMember(MemberEntity memberEntity, Continuation continuation);
}
