/*
 * Exposes a stream of mail items for consumers to collect.
 */
package mailbox;

import kotlinx.coroutines.flow.Flow;

public interface FlowSource {
    Flow<MailItem> getFlow();
}
