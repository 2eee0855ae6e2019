/*
 * Checked exception whose only constructor takes a cause to wrap.
 */
package errors;

public final class WrapperException extends Exception {
    public WrapperException(Throwable cause) {
        super(cause);
    }
}
