/*
 * Checked exception wrapping another Throwable, with the message taken from that Throwable's
 * toString.
 */
package errors;

public final class ChainedException extends Exception {
    public ChainedException(Throwable error) {
        super(error);
    }
}
