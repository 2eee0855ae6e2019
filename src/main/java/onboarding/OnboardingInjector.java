package onboarding;

import com.norsania.norsania.ui.login.onboarding.OnboardingSliderActivity;

/**
 * Entry point through which HiltOnboardingSliderActivity has its activity component inject it.
 */
public interface OnboardingInjector {
    void inject(OnboardingSliderActivity activity);
}
