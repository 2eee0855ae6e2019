/*
 * Holds an error's text, a type tag and an optional integer code. The text and type are fixed when
 * the object is built, while the code can still be changed through its setter.
 */
package com.norsania.norsania.model.base;

public class ErrorMessage {

    public static final String TYPE_ERROR = "error";
    public static final String TYPE_WARNING = "warning";
    public static final String TYPE_DENIED = "denied";

    /**
     * -1 is the "no code" marker that hasCodeMessage tests, so a code of -1 cannot be told apart
     * from no code.
     */
    private int codeMessage = -1;
    private final String message;
    private final String type;

    public ErrorMessage() {
        this.message = "";
        this.type = "";
    }

    public ErrorMessage(int codeMessage) {
        this.message = "";
        this.type = "";
        this.codeMessage = codeMessage;
    }

    public ErrorMessage(String message, String type) {
        this.message = message;
        this.type = type;
    }

    public ErrorMessage(String message) {
        // Constructors that take a message leave type null, while the ones without a message set
        // both text and type to empty strings.
        this(message, null);
    }

    public ErrorMessage(String message, int codeMessage) {
        this(message, null);
        this.codeMessage = codeMessage;
    }

    public String getMessage() {
        return this.message;
    }

    public String getType() {
        return this.type;
    }

    public boolean hasCodeMessage() {
        return this.codeMessage != -1;
    }

    public int getCodeMessage() {
        return codeMessage;
    }

    public void setCodeMessage(int codeMessage) {
        this.codeMessage = codeMessage;
    }
}
