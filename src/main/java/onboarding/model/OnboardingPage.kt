package onboarding.model

/**
 * One page of the onboarding slider: a remote image, or content drawn by the app (the intro video).
 */
sealed interface OnboardingPage {
    data class ImagePage(val imageUrl: String) : OnboardingPage
    data class ContentPage(val content: String) : OnboardingPage
}
