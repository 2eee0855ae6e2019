package app.checkout.ftb.address

import events.UiEvent

/** One-off effects of the first-time-buyer personal-data step. */
sealed class FormEffect : UiEvent {
    data class Navigate(val navigation: FormNavigation) : FormEffect()
}
