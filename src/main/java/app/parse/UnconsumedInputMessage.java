/*
 * Stateless singleton that supplies a fixed error message, produced only when invoke is called.
 */
package app.parse;

import kotlin.jvm.functions.Function0;

public final class UnconsumedInputMessage implements Function0<String> {
    public static final UnconsumedInputMessage INSTANCE = new UnconsumedInputMessage();

    @Override public final String invoke() {
        return "There is more input to consume";
    }
}
