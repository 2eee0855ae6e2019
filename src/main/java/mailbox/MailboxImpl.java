/*
 * Mailbox backed by a single shared flow, so every active collector sees each posted item, and an
 * item posted while no one collects is lost.
 */
package mailbox;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

final class MailboxImpl implements Mailbox {
    private final MutableSharedFlow<MailItem> buffer;

    public MailboxImpl() {
        // No replay, 16 extra buffer slots and DROP_OLDEST: a slow collector loses its oldest
        // pending items instead of blocking senders, so trySend succeeds and emit does not
        // suspend.
        this.buffer = SharedFlowKt.MutableSharedFlow$default(0, 16, BufferOverflow.DROP_OLDEST, 1, null);
    }

    @Override
    public boolean trySend(MailItem element) {
        return getFlow().tryEmit(element);
    }

    @Override
    public Object send(MailItem mailItem, Continuation<? super Unit> continuation) {
        Object result = getFlow().emit(mailItem, continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public MutableSharedFlow<MailItem> getFlow() {
        return this.buffer;
    }
}
