/*
 * Adds two ways to post mail items: send may suspend, while trySend returns at once, reporting
 * success.
 */
package mailbox;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface Mailbox extends FlowSource {
    Object send(MailItem mailItem, Continuation<? super Unit> continuation);

    boolean trySend(MailItem mailItem);
}
