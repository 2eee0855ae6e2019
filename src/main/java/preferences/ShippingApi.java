package preferences;

import entity.MemberEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The stored member (load, clear, save) as suspend calls.
 */
public interface ShippingApi {
    Object getMember(Continuation<? super MemberEntity> continuation);

    Object clearMember(Continuation<? super Unit> continuation);

    Object saveMember(MemberEntity memberEntity, Continuation<? super Unit> continuation);
}
