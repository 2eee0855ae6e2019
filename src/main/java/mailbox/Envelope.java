/*
 * Mail item that only wraps a MailDelegate, fixed at construction and read back through
 * getDelegate.
 */
package mailbox;

public final class Envelope implements MailItem {
    private final MailDelegate delegate;

    public Envelope(MailDelegate delegate) {
        this.delegate = delegate;
    }

    public final MailDelegate getDelegate() {
        return this.delegate;
    }
}
