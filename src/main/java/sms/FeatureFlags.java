/*
 * Feature check whose isEnabled returns true unconditionally.
 */
package sms;

public abstract class FeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
