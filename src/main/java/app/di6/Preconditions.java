/*
 * Static null checks that either throw or hand back the same reference, so a caller can check a
 * value and use it in one expression.
 */
package app.di6;

import java.util.Objects;

public abstract class Preconditions {
    /**
     * The exception names the missing type by its canonical name, giving a message such as
     * "java.lang.String must be set".
     */
    public static void requireSet(Object value, Class<?> type) {
        if (value == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }

    /**
     * The NullPointerException thrown here has no message, unlike the two checks below.
     */
    public static Object requireNonNullValue(Object value) {
        Objects.requireNonNull(value);
        return value;
    }

    public static Object checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static Object requireNonNullProvided(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
