/*
 * Checked exception that takes only a message and has no cause constructor.
 */
package com.norsania.norsania.ws.errors;

public class ErrorException extends Exception {

    public ErrorException(String message) {
        super(message);
    }
}
