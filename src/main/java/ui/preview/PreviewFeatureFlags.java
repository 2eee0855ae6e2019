/*
 * isEnabled returns true without checking any condition or state.
 */
package ui.preview;

public abstract class PreviewFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
