package com.norsania.norsania.ws.errors;

import java.util.List;

/**
 * A backend answer that was not valid: the message is the processed text (or the text code), the
 * errors the answer's comma-separated error list (NetworkUtils.checkValidData).
 */
public class ErrorCodeException extends Exception {

    private List<String> errors;

    public ErrorCodeException(String message) {
        super(message);
    }

    public List<String> getErrors() {
        return errors;
    }

    public void setErrors(List<String> errors) {
        this.errors = errors;
    }
}
