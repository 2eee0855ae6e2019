/*
 * Injection contract with one method that takes the onboarding slider activity to populate.
 */
package app.onboarding;

import com.norsania.norsania.ui.login.onboarding.OnboardingSliderActivity;

public interface OnboardingActivityInjector {
    void injectOnboardingSlider(OnboardingSliderActivity onboardingSliderActivity);
}
