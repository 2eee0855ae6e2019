/*
 * Checked exception with no fields of its own. Each of its four constructors forwards the message
 * and cause to Exception.
 */
package com.norsania.norsania.ws.errors;

public class TooManyRequestsException extends Exception {

    public TooManyRequestsException() {
    }

    public TooManyRequestsException(String message) {
        super(message);
    }

    public TooManyRequestsException(String message, Throwable cause) {
        super(message, cause);
    }

    public TooManyRequestsException(Throwable cause) {
        super(cause);
    }
}
