/*
 * Checked exception built either bare, with no message or cause, or around a cause.
 */
package errors;

public final class DefaultException extends Exception {
    public DefaultException() {
        super();
    }

    public DefaultException(Throwable cause) {
        super(cause);
    }
}
