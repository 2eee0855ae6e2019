/*
 * Onboarding slider screen state, starting in loading with no pages.
 */
package onboarding

import app.buttons.NorsaniaButtonState as ButtonState
import com.norsania.br.R
import events.BaseUiEvent
import onboarding.model.OnboardingPage as OnboardingPageType
import ui.graphics.UiText

/**
 * The default continue button shows the shared continue string and carries the tag name
 * "button_continue".
 */
data class UiOnboardingSliderState(
    override val isLoading: Boolean = true,
    val pages: List<OnboardingPageType> = emptyList(),
    val continueButton: ButtonState = ButtonState(
        title = UiText.ResourceText(R.string.common_continue_text),
        tagName = "button_continue"
    )
) : BaseUiEvent()
