package app.parse;

import th0.a_2;

/**
 * Supplies the message used when parsing stops before the end of the input.
 */
public final class UnconsumedInputMessage implements a_2 {
    public static final UnconsumedInputMessage INSTANCE = new UnconsumedInputMessage();

    @Override public final String invoke() {
        return "There is more input to consume";
    }
}
