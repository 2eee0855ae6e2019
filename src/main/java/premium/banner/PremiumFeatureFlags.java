/*
 * Feature check that returns true on every call and reads no state.
 */
package premium.banner;

/**
 * Always-enabled flag.
 */
public abstract class PremiumFeatureFlags {

    public static boolean isEnabled() {
        return true;
    }
}
