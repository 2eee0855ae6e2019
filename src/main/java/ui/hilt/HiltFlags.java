/*
 * Holds one static check, isEnabled, which returns true unconditionally.
 */
package ui.hilt;

public abstract class HiltFlags {
    public static boolean isEnabled() {
        return true;
    }
}
