package onboarding

import events.UiEvent

/**
 * One-off events of the onboarding slider.
 */
sealed interface OnboardingEvent : UiEvent {
    /** The slider is done (or was not needed): the app moves on to the login home. */
    data object Finished : OnboardingEvent
}
