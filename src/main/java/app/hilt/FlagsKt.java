/*
 * Holds a flag check that always returns true.
 */
package app.hilt;

public abstract class FlagsKt {
    public static boolean isEnabled() {
        return true;
    }
}
