package com.norsania.norsania.ws.errors;

/**
 * The session is no longer valid (HTTP 403, or a 400 outside NetworkUtils' blacklist): the
 * presenters log the member out on it.
 */
public class SessionException extends Exception {

    public SessionException(Throwable cause) {
        super(cause);
    }
}
