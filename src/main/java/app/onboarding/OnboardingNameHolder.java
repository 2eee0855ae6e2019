/*
 * Holds one public, mutable static string with the same value as OnboardingNameCache.
 */
package app.onboarding;

public abstract class OnboardingNameHolder {

    public static String className = "g20.e";
}
