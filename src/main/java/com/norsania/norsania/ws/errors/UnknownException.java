/*
 * Checked exception with the usual four Exception constructors, each of which delegates to the
 * superclass.
 */
package com.norsania.norsania.ws.errors;

public class UnknownException extends Exception {

    public UnknownException() {
        
    }

    public UnknownException(String message) {
        super(message);
    }

    public UnknownException(String message, Throwable cause) {
        super(message, cause);
    }

    public UnknownException(Throwable cause) {
        super(cause);
    }
}
