/*
 * Checked exception with four constructors that hand any message and cause straight to Exception.
 */
package com.norsania.norsania.ws.errors;

public class NetworkException extends Exception {

    public NetworkException() {
    }

    public NetworkException(String message) {
        super(message);
    }

    public NetworkException(String message, Throwable cause) {
        super(message, cause);
    }

    public NetworkException(Throwable cause) {
        super(cause);
    }
}
