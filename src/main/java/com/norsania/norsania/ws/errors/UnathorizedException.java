/*
 * Checked exception that adds no behaviour. Its four constructors pass message and cause through
 * to Exception.
 */
package com.norsania.norsania.ws.errors;

public class UnathorizedException extends Exception {

    public UnathorizedException() {

    }

    public UnathorizedException(String message) {
        super(message);
    }

    public UnathorizedException(String message, Throwable cause) {
        super(message, cause);
    }

    public UnathorizedException(Throwable cause) {
        super(cause);
    }
}
