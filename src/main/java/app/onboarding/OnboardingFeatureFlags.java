/*
 * isEnabled returns true without checking any condition or state.
 */
package app.onboarding;

public abstract class OnboardingFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
