/*
 * Gives out one shared FeatureFlag object. Its private static flag starts as true and nothing in
 * the class changes it, so isEnabled always returns true.
 */
package translation;

public interface FeatureFlags {
    public static final FeatureFlag instance = FeatureFlag.INSTANCE;

    public static final class FeatureFlag {
        static final FeatureFlag INSTANCE = new FeatureFlag();
        private static boolean enabled = true;

        private FeatureFlag() {
        }

        public final boolean isEnabled() {
            return enabled;
        }
    }
}
