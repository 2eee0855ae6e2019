/*
 * Reports whether the expandable banner is enabled, which it always is.
 */
package app.sac.help;

public abstract class FeatureFlags {
    public static boolean isExpandableBannerEnabled() {
        return true;
    }
}
