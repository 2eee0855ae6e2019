/*
 * Holds one public, mutable static string set to a fixed class-name value.
 */
package app.onboarding;

public abstract class OnboardingNameCache {

    public static String className = "g20.e";
}
