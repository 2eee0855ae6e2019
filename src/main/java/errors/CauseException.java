/*
 * Checked exception that only wraps a cause; its message is taken from the cause's toString.
 */
package errors;

public final class CauseException extends Exception {
    public CauseException(Throwable cause) {
        super(cause);
    }
}
